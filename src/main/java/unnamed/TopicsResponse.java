/*
 * Holds a topics result as a list of topics and a list of encrypted topics. Two results compare by
 * list sizes plus set contents, so order and repeats within a list do not affect equality.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class TopicsResponse {

    public final ArrayList topics;

    public final List encryptedTopics;

    public TopicsResponse(ArrayList arrayList, List list) {
        this.topics = arrayList;
        this.encryptedTopics = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TopicsResponse) {
                List topicList = this.topics;
                TopicsResponse topicsResponse = (TopicsResponse) obj;
                // Example: [a, a, b] and [b, a, b] have the same size and the same set {a, b}, so
                // they compare equal; [a, b] and [a, b, b] differ in size, so they do not.
                if (topicList.size() == topicsResponse.topics.size()) {
                    List encryptedList = this.encryptedTopics;
                    if (encryptedList.size() == topicsResponse.encryptedTopics.size() &&
                                new HashSet(topicList).equals(new HashSet(topicsResponse.topics)) &&
                                new HashSet(encryptedList).equals(new HashSet(topicsResponse.encryptedTopics))) {
                        return true;
                    }
                }
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the same sets gives equal hash codes for results that compare equal.
        return Objects.hash(new HashSet(this.topics), new HashSet(this.encryptedTopics));
    }

    @Override
    public final String toString() {
        return "GetTopicsResponse: Topics=" + this.topics + ", EncryptedTopics=" + this.encryptedTopics;
    }
}
