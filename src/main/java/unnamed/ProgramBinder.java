package unnamed;

import java.io.Closeable;

/** Binds the arguments of one compiled SQL program and releases it on close. */
public interface ProgramBinder extends BoundStatement, Closeable {
}
