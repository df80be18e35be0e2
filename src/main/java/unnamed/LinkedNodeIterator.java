/*
 * Walks a NodeChain from its head along next links, returning each node in turn; first marks that
 * iteration has not started.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends LinkedNodeBase implements Iterator {

    public final NodeChain list;

    public boolean first;

    public LinkedNode next;

    public LinkedNodeIterator(NodeChain list){
        this.list = list;
        this.first = true;
    }


    @Override
    public final boolean hasNext() {
        if (this.first){
            if (this.list.head == null) return false;
            else return true;
        }
        else {
            return this.next != null && this.next.next != null;
        }
    }

    @Override
    public final Object next() {

        if (this.first){
            this.first = false;
            this.next = this.list.head;

        } else {

            this.next = this.next != null ? this.next.next : null;
        }

        return this.next;
    }

    @Override
    public final void remove(LinkedNode node) {

        // Removing the current node steps back to its predecessor, so the next call continues at
        // prev.next; with no predecessor, first resets and iteration restarts at the head.
        if (node == this.next){
            this.next = this.next.prev;
            this.first = this.next == null;
        }
    }
}
