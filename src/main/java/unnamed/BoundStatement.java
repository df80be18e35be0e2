package unnamed;

/** A statement whose arguments are bound by index (SqlStatementBinder forwards to it). */
public interface BoundStatement {
    void bindLong2(int index, long value);

    void bindString2(int index, String value);

    void bindNull2(int index);

    void bindDouble2(int index, double value);

    void bindBlob2(byte[] value, int index);
}
