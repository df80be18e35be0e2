package unnamed;

/** A checksum spec given as its header text ("md5=..." or "sha1=..."). */
public final class DigestHeader extends DigestSpec {
    public final String header;

    public DigestHeader(String header) {
        this.header = header;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String algorithm() {
        return header;
    }
}
