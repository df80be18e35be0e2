package unnamed;

/** Parser attributes, five strings each in data: uri, local name, qualified name, type, value. */
public class AttributeList {
    public String[] data;
    public int length;

    public AttributeList() {
    }

    public AttributeList(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public String getURI(int i) {
        return data[i * 5];
    }

    public String getLocalName(int i) {
        return data[i * 5 + 1];
    }

    public String getQName(int i) {
        return data[i * 5 + 2];
    }

    public String getType(int i) {
        return data[i * 5 + 3];
    }

    public String getValue(int i) {
        return data[i * 5 + 4];
    }
}
