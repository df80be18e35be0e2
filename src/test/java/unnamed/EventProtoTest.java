package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The message answers the runtime's parser request (7) with a parser. */
public class EventProtoTest {

    @Test
    public void parserRequestGivesAParser() {
        assertTrue(new EventProto().dynamicMethod(7) instanceof MessageParser);
    }
}
