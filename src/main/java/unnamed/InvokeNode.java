/*
 * Node whose execute invokes the Function1 in frame slot 0 on the ActionTarget in slot 1. DEFAULT
 * is built with 0, 2 and 1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class InvokeNode extends BaseNode {
    public static final InvokeNode DEFAULT=new InvokeNode(0,2,1);

    public InvokeNode(int line,int insns,int regs) {
        super(line,insns,regs);
    }

    @Override
    public final void execute(Frame frame,Consumer2 stack,BufferState chain,JsBridge callback,Environment scope) {
        ((Function1) frame.get(0)).invoke((ActionTarget) frame.get(1));
    }
}
