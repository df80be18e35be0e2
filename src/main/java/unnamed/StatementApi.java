package unnamed;

/** Marks a wrapped SQLite statement. */
public interface StatementApi {
}
