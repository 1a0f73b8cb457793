// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Binary NBT. Mixed-type lists are written as lists of compounds {"": element} and unwrapped on reading.
public final class class_2507 {
    private class_2507() { }

    // Closes the stream.
    public static class_2487 method_10629(InputStream in, class_2505 tracker) throws IOException {
        // The size tracker is ignored, so nothing limits the bytes read or the nesting depth;
        // Minecraft counts both against the tracker and throws once a limit is passed.
        try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
            return method_10627(data);
        }
    }

    // Closes the stream.
    public static void method_10634(class_2487 nbt, OutputStream out) throws IOException {
        try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) {
            method_10628(nbt, data);
        }
    }

    public static class_2487 method_10627(DataInput in) throws IOException {
        if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
        in.readUTF();
        return (class_2487) read(10, in);
    }

    public static void method_10628(class_2487 nbt, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        write(nbt, out);
    }

    private static boolean wrapper(class_2520 e) { return e instanceof class_2487 c && c.method_10546() == 1 && c.method_10545(""); }

    private static class_2520 read(int type, DataInput in) throws IOException {
        switch (type) {
            case 1: return class_2481.method_23233(in.readByte());
            case 2: return class_2516.method_23254(in.readShort());
            case 3: return class_2497.method_23247(in.readInt());
            case 4: return class_2503.method_23251(in.readLong());
            case 5: return class_2494.method_23244(in.readFloat());
            case 6: return class_2489.method_23241(in.readDouble());
            case 7: {
                byte[] a = new byte[in.readInt()];
                in.readFully(a);
                return new class_2479(a);
            }
            case 8: return class_2519.method_23256(in.readUTF());
            case 9: {
                int elementType = in.readByte();
                int n = in.readInt();
                class_2499 list = new class_2499();
                for (int i = 0; i < n; i++) {
                    class_2520 e = read(elementType, in);
                    list.add(wrapper(e) ? ((class_2487) e).method_10580("") : e);
                }
                return list;
            }
            case 10: {
                class_2487 c = new class_2487();
                for (int t; (t = in.readByte()) != 0; ) {
                    String key = in.readUTF();
                    c.method_10566(key, read(t, in));
                }
                return c;
            }
            case 11: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new class_2495(a);
            }
            case 12: {
                long[] a = new long[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readLong();
                return new class_2501(a);
            }
            default: throw new IOException("Unknown tag type " + type);
        }
    }

    private static void write(class_2520 e, DataOutput out) throws IOException {
        switch (e.method_10711()) {
            case 1 -> out.writeByte(((class_2514) e).method_10698());
            case 2 -> out.writeShort(((class_2514) e).method_10696());
            case 3 -> out.writeInt(((class_2514) e).method_10701());
            case 4 -> out.writeLong(((class_2514) e).method_10699());
            case 5 -> out.writeFloat(((class_2514) e).method_10700());
            case 6 -> out.writeDouble(((class_2514) e).method_10697());
            case 7 -> {
                byte[] a = ((class_2479) e).method_10521();
                out.writeInt(a.length);
                out.write(a);
            }
            case 8 -> out.writeUTF(e.method_10714());
            case 9 -> {
                class_2499 list = (class_2499) e;
                int type = list.isEmpty() ? 0 : list.get(0).method_10711();
                boolean wrap = false;
                for (class_2520 x : list) wrap |= x.method_10711() != type || wrapper(x);
                out.writeByte(wrap ? 10 : type);
                out.writeInt(list.size());
                for (class_2520 x : list) {
                    if (wrap) {
                        class_2487 w = new class_2487();
                        w.method_10566("", x);
                        x = w;
                    }
                    write(x, out);
                }
            }
            case 10 -> {
                class_2487 c = (class_2487) e;
                for (String key : c.method_10541()) {
                    class_2520 v = c.method_10580(key);
                    out.writeByte(v.method_10711());
                    out.writeUTF(key);
                    write(v, out);
                }
                out.writeByte(0);
            }
            case 11 -> {
                int[] a = ((class_2495) e).method_10588();
                out.writeInt(a.length);
                for (int v : a) out.writeInt(v);
            }
            case 12 -> {
                long[] a = ((class_2501) e).method_10615();
                out.writeInt(a.length);
                for (long v : a) out.writeLong(v);
            }
            default -> throw new IOException("Unknown tag type " + e.method_10711());
        }
    }
}
