package OoO0oOoO0OoOoOoO;

/** A byte array read from a position up to a limit, big-endian. */
public class OoOo0OoO0OoO0oO0_2 {

    public byte[] data;
    public int oOo0oOo0Oo0oO0Oo_4;
    public int oOoOoOo0oOo0o0oO;

    public OoOo0OoO0OoO0oO0_2(byte[] data) {
        this.data = data;
        this.oOoOoOo0oOo0o0oO = data.length;
    }

    public void oOo0oOo0O0oOoO0o(int position) {
        if (position < 0 || position > oOoOoOo0oOo0o0oO) throw new IllegalArgumentException();
        oOo0oOo0Oo0oO0Oo_4 = position;
    }

    public int OoOo0o0Oo0oO0o0o() {
        return data[oOo0oOo0Oo0oO0Oo_4++] & 0xFF;
    }

    public int OoOoO0O0o0oOoO0O() {
        return OoOo0o0Oo0oO0o0o() << 24 | OoOo0o0Oo0oO0o0o() << 16 | OoOo0o0Oo0oO0o0o() << 8 | OoOo0o0Oo0oO0o0o();
    }

    public void OoOoOo0O0o0oO0o0(byte[] buffer, int offset, int length) {
        System.arraycopy(data, oOo0oOo0Oo0oO0Oo_4, buffer, offset, length);
        oOo0oOo0Oo0oO0Oo_4 += length;
    }
}
