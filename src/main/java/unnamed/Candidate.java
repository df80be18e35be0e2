package unnamed;

/** What a result selector is asked about. */
public class Candidate {
}
