package unnamed;

import java.util.Arrays;

public final class LiteralByteString extends ByteStringBase {
    public final byte[] bytes;

    public LiteralByteString(byte[] bArr) {
        this.bytes = bArr;
    }

    @Override // unnamed.ByteStringBase
    public final void writeTo(ByteOutput byteOutput) throws WriteException {
        byte[] bArr = this.bytes;
        byteOutput.write(bArr, 0, bArr.length);
    }

    @Override // unnamed.ByteStringBase
    public final int partialHash(int i, int i2) {
        return Hashing.hash(i, this.bytes, 0, i2);
    }

    @Override // unnamed.ByteStringBase
    public final boolean equalsOther(ByteStringBase byteStringBase) {
        if (byteStringBase instanceof LiteralByteString) {
            return Arrays.equals(this.bytes, ((LiteralByteString) byteStringBase).bytes);
        }
        if (byteStringBase instanceof BoundedByteString) {
            BoundedByteString boundedByteString = (BoundedByteString) byteStringBase;
            int i = boundedByteString.size;
            int length = this.bytes.length;
            if (length > i) {
                throw new IllegalArgumentException("Length too large: " + length + length);
            }
            if (length <= i) {
                if (byteStringBase instanceof LiteralByteString) {
                    return ByteStringBase.rangeEquals(this.bytes, 0, ((LiteralByteString) byteStringBase).bytes, 0, length);
                }
                if (byteStringBase instanceof BoundedByteString) {
                    return ByteStringBase.rangeEquals(this.bytes, 0, boundedByteString.bytes, boundedByteString.offset, length);
                }
                return byteStringBase.substring(0, length).equals(substring(0, length));
            }
            Preconditions.check(HashUtils.format(length, i, "Ran off end of other: 0, ", ", "));
            return false;
        }
        return byteStringBase.equalsOther(this);
    }

    @Override // unnamed.ByteStringBase
    public final byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override // unnamed.ByteStringBase
    public final ByteStringBase substring(int i, int i2) {
        byte[] bArr = this.bytes;
        int checkRange = ByteStringBase.checkRange(0, i2, bArr.length);
        return checkRange == 0 ? ByteStringBase.EMPTY : new BoundedByteString(bArr, 0, checkRange);
    }

    @Override // unnamed.ByteStringBase
    public final int size() {
        return this.bytes.length;
    }

    @Override // unnamed.ByteStringBase
    public final void copyTo(int i, byte[] bArr) {
        System.arraycopy(this.bytes, 0, bArr, 0, i);
    }
}
