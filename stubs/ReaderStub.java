// A plain stand-in for the UHF RFID reader device; it is not the real device.
// It speaks the SDK's frame protocol over TCP and holds a small tag field in memory,
// for tries by hand and for the tests.
// Run: java stubs/ReaderStub.java [--port N] [--addr485 N] [--connect host:port]
//      [--heartbeat SECS] [--announce]; then type "gpi N" lines on standard input.
package stubs;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReaderStub {

    // Control-word groups (bits 11..8) used below.
    static final int G_0001 = 0x1, G_0010 = 0x2;
    // Tag kinds of a read.
    static final int K_6C = 0, K_6B = 1, K_GB = 2;
    static final int ANTENNAS = 4;

    /** A 6C tag: reserved memory (kill and access passwords), PC and EPC, TID, user memory. */
    public static class Tag6C {
        public byte[] kill = new byte[4], access = new byte[4], pc, epc, tid, user;
        /** Lock state per area as eLockArea numbers it (kill, access, EPC, TID, user): 0 open, 1 locked, 2 permanently locked, 3 permanently open. */
        public int[] lock = new int[5];
        public boolean killed;

        public Tag6C(String epcHex, String tidHex, String userHex) {
            epc = hex(epcHex);
            if (epc.length % 2 != 0) epc = Arrays.copyOf(epc, epc.length + 1);
            tid = hex(tidHex);
            user = hex(userHex);
            pc = pcFor(epc.length);
        }
    }

    /** A GB tag: same memory as a 6C tag; lock[] is indexed by area code / 16 (TID, EPC, password, user) and holds the eLockTypeGB number. */
    public static class TagGB extends Tag6C {
        public TagGB(String epcHex, String tidHex, String userHex) {
            super(epcHex, tidHex, userHex);
        }
    }

    /** A 6B tag: 8-byte UID and byte memory (address 0 is mem[0]) with lockable bytes. */
    public static class Tag6B {
        public byte[] uid;
        public byte[] mem;
        public boolean[] locked;

        public Tag6B(String uidHex, String memHex) {
            uid = hex(uidHex);
            mem = hex(memHex);
            locked = new boolean[mem.length];
        }
    }

    /** Reader settings; restore factory puts a new Settings in place. */
    public static class Settings {
        public int[] power = {30, 30, 30, 30};
        public int band = 0;
        public int channelMode = 0;
        public byte[] channels = new byte[0];
        public byte[] antennas = {1};              // 0010/07 payload as stored, reported by 0010/08
        public int repeatTime = 0, rssiFilter = 0;
        public int[] baseband = {0, 4, 0, 0};      // mode, Q, session, search type
        public int sleepMode = 0, sleepTime = 0;
        public byte[] ip = ip("192.168.1.116"), mask = ip("255.255.255.0"), gateway = ip("192.168.1.1");
        public int[] gpo = new int[4];
        public byte[] s0101_00 = new byte[2], s0101_01 = new byte[2], s0101_03 = new byte[4], s0101_06 = new byte[2];
    }

    // The tag field; tests may clear it and add their own tags.
    public final List<Tag6C> tags6C = new CopyOnWriteArrayList<Tag6C>();
    public final List<Tag6B> tags6B = new CopyOnWriteArrayList<Tag6B>();
    public final List<TagGB> tagsGB = new CopyOnWriteArrayList<TagGB>();

    public Integer address485 = null;
    public String connectTo = null;
    public int heartbeatSeconds = 0;
    public final List<Integer> heartbeatReplies = new CopyOnWriteArrayList<Integer>();
    public boolean announce = false;
    public final ByteArrayOutputStream upgradeImage = new ByteArrayOutputStream();
    /** When set, the upgrade start request (index 0, no data) is answered 1. */
    public boolean refuseUpgrade = false;

    public Settings settings = new Settings();
    public final int[] maxPower = {33, 33, 33, 33};
    public final int[] bands = {0, 1, 2, 3, 4, 5, 6, 7, 8};

    private int port;
    private volatile boolean closed;
    private ServerSocket server;
    private MulticastSocket multicast;
    private final List<Conn> conns = new CopyOnWriteArrayList<Conn>();
    private final List<Thread> threads = new CopyOnWriteArrayList<Thread>();
    private ReadJob job;                 // the running read, if any
    private long nextBlock;              // upgrade: next expected block index
    private boolean upgradeFailed;

    public ReaderStub(int port) {
        this.port = port;
        tags6C.add(new Tag6C("E20000000000000000000001", "E28011052000000000000001", "11112222333344445555666677778888"));
        tags6C.add(new Tag6C("E20000000000000000000002", "E28011052000000000000002", "0000000000000000000000000000000000000000000000000000000000000000"));
        tags6C.add(new Tag6C("300833B2DDD9014000000003", "E28011052000000000000003", "AAAABBBBCCCCDDDD"));
        tags6B.add(new Tag6B("E004000000000001", "000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F"));
        tags6B.add(new Tag6B("E004000000000002", "0000000000000000000000000000000000000000000000000000000000000000"));
        tagsGB.add(new TagGB("474200000000000000000001", "47420000000000000000A001", "0102030405060708"));
        tagsGB.add(new TagGB("474200000000000000000002", "47420000000000000000A002", "0000000000000000"));
    }

    /** The listening port (useful when constructed with port 0). */
    public int getPort() {
        return port;
    }

    // ---------------------------------------------------------------- lifecycle

    public void start() throws IOException {
        if (connectTo != null) {
            String[] hp = connectTo.split(":");
            Socket s = new Socket();
            s.connect(new InetSocketAddress(hp[0], Integer.parseInt(hp[1])), 5000);
            open(s);
        } else {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
            port = server.getLocalPort();
            daemon(new Runnable() {
                public void run() {
                    while (!closed) {
                        try {
                            open(server.accept());
                        } catch (IOException e) {
                            if (!closed) log("accept failed: " + e.getMessage());
                        }
                    }
                }
            });
        }
        if (heartbeatSeconds > 0) {
            daemon(new Runnable() {
                public void run() {
                    int counter = 0;
                    while (pause(heartbeatSeconds * 1000L)) {
                        counter++;
                        byte[] d = {(byte) (counter >> 24), (byte) (counter >> 16), (byte) (counter >> 8), (byte) counter};
                        for (Conn c : conns) c.send(G_0001, 0x12, true, d);
                    }
                }
            });
        }
        if (announce) {
            multicast = new MulticastSocket();
            multicast.setNetworkInterface(NetworkInterface.getByInetAddress(InetAddress.getByName("127.0.0.1")));
            multicast.setTimeToLive(0);
            daemon(new Runnable() {
                public void run() {
                    do {
                        try {
                            byte[] b = announcement().getBytes(StandardCharsets.US_ASCII);
                            multicast.send(new DatagramPacket(b, b.length, InetAddress.getByName("230.1.1.116"), 9091));
                        } catch (IOException e) {
                            if (!closed) log("announce failed: " + e.getMessage());
                        }
                    } while (pause(1000));
                }
            });
        }
    }

    public void close() {
        closed = true;
        stopRead();
        try {
            if (server != null) server.close();
        } catch (IOException e) {
            // closing anyway
        }
        if (multicast != null) multicast.close();
        for (Conn c : conns) c.close();
        for (Thread t : threads) t.interrupt();
    }

    /** GPI trigger: start event, one round of 6C reports with its end upload, end event. */
    public void gpi(int n) {
        ReadJob j = new ReadJob();
        j.kind = K_6C;
        for (Conn c : conns) {
            j.conn = c;
            c.send(G_0001, 0x00, true, new byte[]{(byte) n, 1});
            round(j);
            c.send(G_0010, 0x01, true, new byte[]{0});
            c.send(G_0001, 0x01, true, new byte[]{(byte) n, 0});
        }
    }

    String announcement() {
        Settings s = settings;
        String host = "0.0.0.0", hostPort = "0";
        if (connectTo != null) {
            String[] hp = connectTo.split(":");
            host = hp[0];
            hostPort = hp[1];
        }
        return "^RFID_READER_INFORMATION:READER-STANDIN"
                + ",IP:127.0.0.1"
                + ",MAC:" + String.format("02-00-00-00-%02X-%02X", (port >> 8) & 0xFF, port & 0xFF)
                + ",PORT:" + port
                + ",HOST_SERVER_IP:" + host
                + ",HOST_SERVER_PORT:" + hostPort
                + ",MODE:" + (connectTo != null ? "CLIENT" : "SERVER")
                + ",NET_STATE:TCP"
                + ",MASK:" + dotted(s.mask)
                + ",GATEWAY:" + dotted(s.gateway)
                + ",DHCP_SW:0$";
    }

    private void open(final Socket s) throws IOException {
        final Conn c = new Conn(s);
        conns.add(c);
        log("connected " + s.getRemoteSocketAddress());
        daemon(new Runnable() {
            public void run() {
                serve(c);
            }
        });
    }

    private void daemon(Runnable r) {
        Thread t = new Thread(r, "ReaderStub-" + port);
        t.setDaemon(true);
        threads.add(t);
        t.start();
    }

    private boolean pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            return false;
        }
        return !closed;
    }

    static void log(String s) {
        System.out.println("[stand-in] " + s);
    }

    // ---------------------------------------------------------------- frames

    /** One connection: reads request frames, writes each frame in one piece. */
    class Conn {
        final Socket socket;
        final OutputStream out;
        Runnable after;   // runs once the reply is sent (starts a read)

        Conn(Socket s) throws IOException {
            socket = s;
            out = s.getOutputStream();
        }

        synchronized void send(int group, int mid, boolean upload, byte[] data) {
            try {
                out.write(encode(group, mid, upload, address485, data));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            conns.remove(this);
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    /** 0xAA, control word, address (485 only), U16 length, data, CRC16 over all after the head. */
    static byte[] encode(int group, int mid, boolean upload, Integer addr, byte[] data) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0xAA);
        b.write((group & 0x0F) | (upload ? 0x10 : 0) | (addr != null ? 0x20 : 0));
        b.write(mid);
        if (addr != null) b.write(addr);
        b.write(data.length >> 8);
        b.write(data.length);
        b.write(data, 0, data.length);
        byte[] f = b.toByteArray();
        int crc = crc16(f, 1, f.length - 1);
        b.write(crc >> 8);
        b.write(crc);
        return b.toByteArray();
    }

    /** CRC16, polynomial 0x8005, initial 0, no reflection, no final xor. */
    static int crc16(byte[] d, int off, int len) {
        int crc = 0;
        for (int i = off; i < off + len; i++) {
            crc ^= (d[i] & 0xFF) << 8;
            for (int k = 0; k < 8; k++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x8005 : crc << 1;
            crc &= 0xFFFF;
        }
        return crc;
    }

    private void serve(Conn c) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(c.socket.getInputStream()));
            while (!closed) {
                int head = in.read();
                if (head < 0) break;
                if (head != 0xAA) continue;
                ByteArrayOutputStream f = new ByteArrayOutputStream();
                int cw = in.readUnsignedByte(), mid = in.readUnsignedByte();
                f.write(cw);
                f.write(mid);
                int addr = -1;
                if ((cw & 0x20) != 0) {
                    addr = in.readUnsignedByte();
                    f.write(addr);
                }
                int len = in.readUnsignedShort();
                f.write(len >> 8);
                f.write(len);
                byte[] data = new byte[len];
                in.readFully(data);
                f.write(data, 0, len);
                int crc = in.readUnsignedShort();
                byte[] fb = f.toByteArray();
                if (crc16(fb, 0, fb.length) != crc) {
                    log("bad CRC, frame dropped");
                    continue;
                }
                if (address485 != null && addr != address485) continue;
                if ((cw & 0x10) != 0) continue;    // uploads are not requests
                int group = cw & 0x0F;
                if (group == G_0001 && mid == 0x12) {  // the SDK's heartbeat answer
                    int n = u32(data, 0);
                    heartbeatReplies.add(n);
                    log("heartbeat answered: " + n);
                    continue;
                }
                byte[] reply;
                c.after = null;
                try {
                    reply = handle(c, group, mid, data);
                } catch (RuntimeException e) {
                    reply = new byte[]{1};
                }
                c.send(group, mid, false, reply);
                if (c.after != null) c.after.run();
            }
        } catch (IOException e) {
            // connection ended
        }
        if (job != null && job.conn == c) stopRead();
        c.close();
        log("disconnected " + c.socket.getRemoteSocketAddress());
    }

    // ---------------------------------------------------------------- commands

    /** Answers one request; the key is group nibble and MID, so 0x210 is 0010/10 and 0x114 is 0001/14. */
    private byte[] handle(Conn c, int group, int mid, byte[] d) {
        int key = group << 8 | mid;
        switch (key) {
            case 0x2FF:                 // stop
                stopRead();
                return b(0);
            case 0x210:                 // 6C read
                return read(c, K_6C, d);
            case 0x250:                 // GB read
                return read(c, K_GB, d);
            case 0x240:                 // 6B read
                return read6B(c, d);
            case 0x211:
                return write(d, false);
            case 0x251:
                return write(d, true);
            case 0x212:
                return lock6C(d);
            case 0x252:
                return lockGB(d);
            case 0x213:
                return kill(d, false);
            case 0x253:
                return kill(d, true);
            case 0x241:
                return write6B(d);
            case 0x242:
                return lock6B(d);
            case 0x243:
                return lockState6B(d);
            case 0x10F:                 // restart
                stopRead();
                return b(0);
            case 0x401:
                return upgrade(d);
            default:
                return settingsCommand(key, d);
        }
    }

    // ---- reads

    /** One running read: its connection, kind and what each report carries. */
    class ReadJob {
        Conn conn;
        int kind, antNo = 1;
        boolean continuous;
        byte[] match;            // match block: area, U16 bit address, bit length, data
        int tidWords = -1;       // -1: no TID; 0: whole TID
        int userStart = -1, userWords;
        byte[] matchUid;         // 6B only
        volatile boolean stop;
        Thread thread;
    }

    private byte[] read(Conn c, int kind, byte[] d) {
        ReadJob j = new ReadJob();
        j.conn = c;
        j.kind = kind;
        j.antNo = antennaNumber(d[0]);
        j.continuous = d[1] == 1;
        Map<Integer, byte[]> blocks = blocks(d, 2, new int[]{-1, 0, 2, 3, -1, 4});
        if (blocks == null) return b(1);
        j.match = blocks.get(1);
        if (j.match != null && !validMatch(j.match)) return b(1);
        if (blocks.containsKey(2)) j.tidWords = blocks.get(2)[1] & 0xFF;
        byte[] u = blocks.get(3);
        if (u != null) {
            j.userStart = u16(u, 0);
            j.userWords = u[2] & 0xFF;
        }
        startRead(c, j);
        return b(0);
    }

    private byte[] read6B(Conn c, byte[] d) {
        ReadJob j = new ReadJob();
        j.conn = c;
        j.kind = K_6B;
        j.antNo = antennaNumber(d[0]);
        j.continuous = d[1] == 1;
        Map<Integer, byte[]> blocks = blocks(d, 3, new int[]{-1, 2, 8});
        if (blocks == null) return b(2);
        byte[] u = blocks.get(1);
        if (u != null) {
            j.userStart = u[0] & 0xFF;
            j.userWords = u[1] & 0xFF;   // a byte count for 6B
        }
        j.matchUid = blocks.get(2);
        startRead(c, j);
        return b(0);
    }

    private void startRead(Conn c, final ReadJob j) {
        stopRead();
        synchronized (this) {
            job = j;
        }
        c.after = new Runnable() {
            public void run() {
                j.thread = new Thread(new Runnable() {
                    public void run() {
                        do {
                            round(j);
                        } while (j.continuous && !j.stop && pause(200) && !j.stop);
                        j.conn.send(G_0010, j.kind == K_6C ? 0x01 : j.kind == K_6B ? 0x21 : 0x31, true, b(0));
                        synchronized (ReaderStub.this) {
                            if (job == j) job = null;
                        }
                    }
                }, "ReaderStub-read");
                j.thread.setDaemon(true);
                j.thread.start();
            }
        };
    }

    /** Ends the running read; its end upload is sent before this returns. */
    private void stopRead() {
        ReadJob j;
        synchronized (this) {
            j = job;
        }
        if (j == null) return;
        j.stop = true;
        Thread t = j.thread;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (this) {
            if (job == j) job = null;
        }
    }

    /** Sends one report per live tag that the read selects. */
    private void round(ReadJob j) {
        if (j.kind == K_6B) {
            for (Tag6B t : tags6B) {
                if (j.matchUid != null && !Arrays.equals(j.matchUid, t.uid)) continue;
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                o.write(t.uid, 0, 8);
                o.write(j.antNo);
                o.write(1);
                o.write(60);
                if (j.userStart >= 0) field(o, 3, clip(t.mem, j.userStart, j.userWords));
                j.conn.send(G_0010, 0x20, true, o.toByteArray());
            }
            return;
        }
        List<? extends Tag6C> tags = j.kind == K_GB ? tagsGB : tags6C;
        for (Tag6C t : tags) {
            byte[] o;
            synchronized (this) {
                if (t.killed || (j.match != null && !matches(t, j.match))) continue;
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                b.write(t.epc.length >> 8);
                b.write(t.epc.length);
                b.write(t.epc, 0, t.epc.length);
                b.write(t.pc, 0, 2);
                b.write(j.antNo);
                b.write(1);
                b.write(60);
                if (j.tidWords >= 0) field(b, 3, j.tidWords == 0 ? t.tid : clip(t.tid, 0, j.tidWords * 2));
                if (j.userStart >= 0) field(b, 4, clip(t.user, j.userStart * 2, j.userWords * 2));
                o = b.toByteArray();
            }
            j.conn.send(G_0010, j.kind == K_GB ? 0x30 : 0x00, true, o);
        }
    }

    private static void field(ByteArrayOutputStream o, int tag, byte[] v) {
        o.write(tag);
        o.write(v.length >> 8);
        o.write(v.length);
        o.write(v, 0, v.length);
    }

    /** The antenna a tag is reported on: the lowest one set in the request's antenna byte. */
    private static int antennaNumber(byte mask) {
        for (int i = 0; i < 8; i++) if ((mask >> i & 1) != 0) return i + 1;
        return 1;
    }

    // ---- 6C and GB tag memory

    /** A bank as bytes: 0 reserved (kill, access), 1 EPC (CRC word, PC, EPC), 2 TID, 3 user. */
    private static byte[] bank(Tag6C t, int bank) {
        switch (bank) {
            case 0:
                return cat(t.kill, t.access);
            case 1:
                byte[] pcEpc = cat(t.pc, t.epc);
                int crc = crc16(pcEpc, 0, pcEpc.length);
                return cat(new byte[]{(byte) (crc >> 8), (byte) crc}, pcEpc);
            case 2:
                return t.tid;
            case 3:
                return t.user;
            default:
                return null;
        }
    }

    private static void setBank(Tag6C t, int bank, byte[] v) {
        switch (bank) {
            case 0:
                t.kill = Arrays.copyOfRange(v, 0, 4);
                t.access = Arrays.copyOfRange(v, 4, 8);
                break;
            case 1:
                t.pc = Arrays.copyOfRange(v, 2, 4);
                int n = ((t.pc[0] & 0xFF) >> 3) * 2;
                t.epc = Arrays.copyOfRange(v, 4, 4 + n);
                break;
            case 2:
                t.tid = v;
                break;
            default:
                t.user = v;
        }
    }

    private static boolean validMatch(byte[] m) {
        return m.length >= 4 && m[0] >= 1 && m[0] <= 3 && (m.length - 4) * 8 >= (m[3] & 0xFF);
    }

    /** The optional blocks parsed, and their match block (1), if any, well formed. */
    private static boolean validBlocks(Map<Integer, byte[]> blocks) {
        return blocks != null && (blocks.get(1) == null || validMatch(blocks.get(1)));
    }

    /** Match block: area (1 EPC bank, 2 TID, 3 user), U16 start bit, bit length, data. */
    private static boolean matches(Tag6C t, byte[] m) {
        byte[] mem = bank(t, m[0]);
        int start = u16(m, 1), bits = m[3] & 0xFF;
        if (mem == null || start + bits > mem.length * 8) return false;
        for (int i = 0; i < bits; i++) {
            int a = mem[(start + i) / 8] >> (7 - (start + i) % 8) & 1;
            int b = m[4 + i / 8] >> (7 - i % 8) & 1;
            if (a != b) return false;
        }
        return true;
    }

    /** The first live tag that the match block (if any) selects, or null. */
    private Tag6C select(List<? extends Tag6C> tags, byte[] match) {
        for (Tag6C t : tags) if (!t.killed && (match == null || matches(t, match))) return t;
        return null;
    }

    /** A given access password must be the tag's; the tag is then open for locked areas. */
    private static boolean secured(Tag6C t, byte[] pw) {
        return isZero(t.access) || (pw != null && Arrays.equals(pw, t.access));
    }

    /** 0010/11 and 0010/51: antenna, bank, U16 start word, U16 byte count, data, blocks 1 match, 2 password. */
    private synchronized byte[] write(byte[] d, boolean gb) {
        int bankNo = d[1], start = u16(d, 2) * 2, len = u16(d, 4);
        byte[] data = Arrays.copyOfRange(d, 6, 6 + len);
        Map<Integer, byte[]> blocks = blocks(d, 6 + len, new int[]{-1, 0, 4});
        if (!validBlocks(blocks)) return b(2);
        if (bankNo < 0 || bankNo > 3 || len == 0 || len % 2 != 0) return b(3);
        Tag6C t = select(gb ? tagsGB : tags6C, blocks.get(1));
        if (t == null) return b(gb ? 12 : 10);
        byte[] pw = blocks.get(2);
        if (pw != null && !Arrays.equals(pw, t.access)) return b(8);
        byte[] mem = bank(t, bankNo);
        int max = bankNo == 1 ? 66 : mem.length;
        if (start + len > max) return b(6);
        for (int area : areas(bankNo, start, len, gb)) {
            int state = t.lock[area];
            if (gb ? (state == 1 || state == 3) : (state == 2 || (state == 1 && !secured(t, pw)))) return b(7);
        }
        byte[] v = Arrays.copyOf(mem, Math.max(mem.length, start + len));
        System.arraycopy(data, 0, v, start, len);
        setBank(t, bankNo, v);
        return b(0);
    }

    /** Lock areas a write touches: 6C as eLockArea, GB as area code / 16. */
    private static int[] areas(int bank, int start, int len, boolean gb) {
        if (gb) return new int[]{bank == 0 ? 2 : bank == 1 ? 1 : bank == 2 ? 0 : 3};
        if (bank == 0) {
            boolean k = start < 4, a = start + len > 4;
            return k && a ? new int[]{0, 1} : k ? new int[]{0} : new int[]{1};
        }
        return new int[]{bank + 1};
    }

    /** 0010/12: antenna, area (eLockArea), type (eLockType), blocks 1 match, 2 password. */
    private synchronized byte[] lock6C(byte[] d) {
        int area = d[1], type = d[2];
        Map<Integer, byte[]> blocks = blocks(d, 3, new int[]{-1, 0, 4});
        if (!validBlocks(blocks)) return b(2);
        if (area < 0 || area > 4 || type < 0 || type > 3) return b(3);
        Tag6C t = select(tags6C, blocks.get(1));
        if (t == null) return b(10);
        byte[] pw = blocks.get(2);
        if ((pw != null && !Arrays.equals(pw, t.access)) || !secured(t, pw)) return b(8);
        int state = type == 0 ? 1 : type == 1 ? 0 : type;   // eLockType: 0 lock, 1 unlock, 2 and 3 permanent
        int now = t.lock[area];
        if ((now == 2 || now == 3) && now != state) return b(7);
        t.lock[area] = state;
        return b(0);
    }

    /** 0010/52: antenna, area (eLockAreaGB), type (eLockTypeGB), blocks 1 match, 2 password. */
    private synchronized byte[] lockGB(byte[] d) {
        int area = d[1] & 0xFF, type = d[2] & 0xFF;
        Map<Integer, byte[]> blocks = blocks(d, 3, new int[]{-1, 0, 4});
        if (!validBlocks(blocks)) return b(2);
        boolean areaOk = area == 0 || area == 0x10 || area == 0x20 || (area >= 0x30 && area <= 0x3F);
        if (!areaOk || !(type <= 3 || (type >= 0x11 && type <= 0x13))) return b(3);
        Tag6C t = select(tagsGB, blocks.get(1));
        if (t == null) return b(12);
        byte[] pw = blocks.get(2);
        if (pw != null && !Arrays.equals(pw, t.access)) return b(8);
        t.lock[area >> 4] = type;
        return b(0);
    }

    /** 0010/13: antenna, kill password, block 1 match. 0010/53: antenna, blocks 1 match, 2 kill password. */
    private synchronized byte[] kill(byte[] d, boolean gb) {
        byte[] pw;
        Map<Integer, byte[]> blocks;
        if (gb) {
            blocks = blocks(d, 1, new int[]{-1, 0, 4});
            pw = blocks == null ? null : blocks.get(2);
        } else {
            pw = Arrays.copyOfRange(d, 1, 5);
            blocks = blocks(d, 5, new int[]{-1, 0});
        }
        if (!validBlocks(blocks)) return b(2);
        Tag6C t = select(gb ? tagsGB : tags6C, blocks.get(1));
        if (t == null) return b(gb ? 9 : 7);
        if (pw == null || isZero(pw) || !Arrays.equals(pw, t.kill)) return b(5);
        t.killed = true;
        return b(0);
    }

    // ---- 6B tag memory

    private Tag6B find6B(byte[] d) {
        byte[] uid = Arrays.copyOfRange(d, 1, 9);
        for (Tag6B t : tags6B) if (Arrays.equals(uid, t.uid)) return t;
        return null;
    }

    /** 0010/41: antenna, UID, start address, U16 (byte count / 2), data (the rest of the payload). */
    private synchronized byte[] write6B(byte[] d) {
        Tag6B t = find6B(d);
        if (t == null) return b(3);
        int start = d[9] & 0xFF;
        byte[] data = Arrays.copyOfRange(d, 12, d.length);
        if (data.length == 0 || start + data.length > t.mem.length) return b(2);
        for (int i = 0; i < data.length; i++) if (t.locked[start + i]) return b(3);
        System.arraycopy(data, 0, t.mem, start, data.length);
        return b(0);
    }

    /** 0010/42: antenna, UID, address: locks that byte. */
    private synchronized byte[] lock6B(byte[] d) {
        Tag6B t = find6B(d);
        int a = d[9] & 0xFF;
        if (t == null || a >= t.mem.length) return b(1);
        t.locked[a] = true;
        return b(0);
    }

    /** 0010/43: antenna, UID, address. Reply 01, address, state (0 locked, 1 open; FF no such tag or byte). */
    private synchronized byte[] lockState6B(byte[] d) {
        Tag6B t = find6B(d);
        int a = d[9] & 0xFF;
        int state = t == null || a >= t.mem.length ? 0xFF : t.locked[a] ? 0 : 1;
        return new byte[]{1, (byte) a, (byte) state};
    }

    // ---- upgrade

    /** 0100/01: U32 index (0 with no data starts, blocks count from 1), U16 length, data. Reply: U32 index, status (0 good, 1 failed). */
    private synchronized byte[] upgrade(byte[] d) {
        long index = u32(d, 0) & 0xFFFFFFFFL;
        int len = u16(d, 4);
        int status;
        if (len == 0 && index == 0) {
            status = refuseUpgrade || job != null ? 1 : 0;
            if (status == 0) {
                upgradeImage.reset();
                nextBlock = 1;
                upgradeFailed = false;
            }
        } else if (len == 0) {
            status = upgradeFailed ? 1 : 0;
        } else if (index == nextBlock && !upgradeFailed) {
            upgradeImage.write(d, 6, len);
            nextBlock++;
            status = 0;
        } else {
            upgradeFailed = true;
            status = 1;
        }
        return new byte[]{d[0], d[1], d[2], d[3], (byte) status};
    }

    // ---- settings

    private synchronized byte[] settingsCommand(int key, byte[] d) {
        Settings s = settings;
        switch (key) {
            case 0x200: {               // properties
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                o.write(1);
                o.write(1);
                o.write(1);
                o.write(bands.length >> 8);
                o.write(bands.length);
                for (int x : bands) o.write(x);
                o.write(ANTENNAS >> 8);
                o.write(ANTENNAS);
                for (int x : maxPower) o.write(x);
                return o.toByteArray();
            }
            case 0x201:                 // power: (antenna, power) pairs
                for (int i = 0; i + 1 < d.length; i += 2) {
                    if (d[i] < 1 || d[i] > ANTENNAS) return b(1);
                    if (d[i + 1] < 0 || d[i + 1] > maxPower[d[i] - 1]) return b(2);
                }
                for (int i = 0; i + 1 < d.length; i += 2) s.power[d[i] - 1] = d[i + 1];
                return b(0);
            case 0x202: {
                byte[] o = new byte[ANTENNAS * 2];
                for (int i = 0; i < ANTENNAS; i++) {
                    o[2 * i] = (byte) (i + 1);
                    o[2 * i + 1] = (byte) s.power[i];
                }
                return o;
            }
            case 0x203:                 // band
                for (int x : bands) {
                    if (x == d[0]) {
                        s.band = x;
                        return b(0);
                    }
                }
                return b(1);
            case 0x204:
                return b(s.band);
            case 0x205:                 // channels: mode [, 01, U16 count, channels]
                if (d.length > 1) {
                    int n = u16(d, 2);
                    if (d[1] != 1 || n == 0 || n != d.length - 4) return b(2);
                    for (int i = 4; i < d.length; i++) if (d[i] < 0) return b(1);
                    s.channels = Arrays.copyOfRange(d, 4, d.length);
                } else {
                    s.channels = new byte[0];
                }
                s.channelMode = d[0];
                return b(0);
            case 0x206: {
                byte[] o = new byte[3 + s.channels.length];
                o[0] = (byte) s.channelMode;
                o[1] = (byte) (s.channels.length >> 8);
                o[2] = (byte) s.channels.length;
                System.arraycopy(s.channels, 0, o, 3, s.channels.length);
                return o;
            }
            case 0x207:                 // antennas: port byte [, groups], stored as sent
                if (d.length == 0 || (d[0] & 0xFF) >> ANTENNAS != 0) return b(1);
                s.antennas = d.clone();
                return b(0);
            case 0x208:
                return s.antennas.clone();
            case 0x209: {               // tag upload: 1 U16 repeat time, 2 RSSI byte
                int rt = s.repeatTime, rssi = s.rssiFilter;
                for (int i = 0; i < d.length; ) {
                    if (d[i] == 1) {
                        rt = u16(d, i + 1);
                        i += 3;
                    } else if (d[i] == 2) {
                        rssi = d[i + 1] & 0xFF;
                        i += 2;
                    } else {
                        return b(1);
                    }
                }
                s.repeatTime = rt;
                s.rssiFilter = rssi;
                return b(0);
            }
            case 0x20A:
                return new byte[]{(byte) (s.repeatTime >> 8), (byte) s.repeatTime, (byte) s.rssiFilter};
            case 0x20B: {               // baseband: (type, value) pairs, 1 mode, 2 Q, 3 session, 4 search type
                int[] v = s.baseband.clone();
                int[] max = {3, 15, 3, 2};
                for (int i = 0; i + 1 < d.length; i += 2) {
                    int type = d[i], value = d[i + 1] & 0xFF;
                    if (type < 1 || type > 4) return b(5);
                    if (value > max[type - 1]) return b(type);
                    v[type - 1] = value;
                }
                s.baseband = v;
                return b(0);
            }
            case 0x20C:
                return new byte[]{(byte) s.baseband[0], (byte) s.baseband[1], (byte) s.baseband[2], (byte) s.baseband[3]};
            case 0x20D:                 // auto sleep: mode [, value, U16 time]
                if (d[0] != 0 && d[0] != 1) return b(1);
                if (d.length > 1 && d.length != 4) return b(2);
                s.sleepMode = d[0];
                if (d.length == 4) s.sleepTime = u16(d, 2);
                return b(0);
            case 0x20E:
                return new byte[]{(byte) s.sleepMode, (byte) (s.sleepTime >> 8), (byte) s.sleepTime};
            case 0x104:                 // network: IP, mask, gateway
                if (d.length != 12) return b(1);
                s.ip = Arrays.copyOfRange(d, 0, 4);
                s.mask = Arrays.copyOfRange(d, 4, 8);
                s.gateway = Arrays.copyOfRange(d, 8, 12);
                return b(0);
            case 0x109:                 // GPO: (port, level) pairs
                for (int i = 0; i + 1 < d.length; i += 2)
                    if (d[i] < 1 || d[i] > 4 || d[i + 1] < 0 || d[i + 1] > 1) return b(1);
                for (int i = 0; i + 1 < d.length; i += 2) s.gpo[d[i] - 1] = d[i + 1];
                return b(0);
            case 0x114:                 // restore factory
                if (!Arrays.equals(d, new byte[]{0x5A, (byte) 0xA5, (byte) 0xA5, 0x5A})) return b(1);
                settings = new Settings();
                return b(0);
            case 0x500:
                s.s0101_00 = d.clone();
                return b(0);
            case 0x501:
                s.s0101_01 = d.clone();
                return b(0);
            case 0x503:
                s.s0101_03 = d.clone();
                return b(0);
            case 0x506:
                s.s0101_06 = d.clone();
                return b(0);
            case 0x505:
                return s.s0101_00.clone();
            case 0x502:
                return s.s0101_01.clone();
            case 0x504:
                return s.s0101_03.clone();
            case 0x507:
                return s.s0101_06.clone();
            default:
                log(String.format("unknown command %X/%02X", key >> 8, key & 0xFF));
                return b(1);
        }
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Optional blocks from offset on: a type byte, then its data. sizes[type] is the data size,
     * 0 for a U16 length in front of the data, -1 for a type not taken. Null when malformed.
     */
    private static Map<Integer, byte[]> blocks(byte[] d, int off, int[] sizes) {
        Map<Integer, byte[]> m = new HashMap<Integer, byte[]>();
        int i = off;
        while (i < d.length) {
            int type = d[i++] & 0xFF;
            if (type >= sizes.length || sizes[type] < 0) return null;
            int n = sizes[type];
            if (n == 0) {
                if (i + 2 > d.length) return null;
                n = u16(d, i);
                i += 2;
            }
            if (i + n > d.length) return null;
            m.put(type, Arrays.copyOfRange(d, i, i + n));
            i += n;
        }
        return m;
    }

    static byte[] b(int code) {
        return new byte[]{(byte) code};
    }

    static int u16(byte[] d, int i) {
        return (d[i] & 0xFF) << 8 | (d[i + 1] & 0xFF);
    }

    static int u32(byte[] d, int i) {
        return (d[i] & 0xFF) << 24 | (d[i + 1] & 0xFF) << 16 | (d[i + 2] & 0xFF) << 8 | (d[i + 3] & 0xFF);
    }

    static byte[] clip(byte[] d, int start, int len) {
        int from = Math.min(start, d.length), to = Math.min(start + len, d.length);
        return Arrays.copyOfRange(d, from, to);
    }

    static byte[] cat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    static boolean isZero(byte[] d) {
        for (byte x : d) if (x != 0) return false;
        return true;
    }

    /** PC word for an EPC of n bytes: the length in words in bits 15..11. */
    static byte[] pcFor(int n) {
        int pc = ((n + 1) / 2) << 11;
        return new byte[]{(byte) (pc >> 8), (byte) pc};
    }

    static byte[] hex(String s) {
        if (s == null) return new byte[0];
        s = s.replace(" ", "");
        byte[] r = new byte[s.length() / 2];
        for (int i = 0; i < r.length; i++) r[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return r;
    }

    static byte[] ip(String s) {
        String[] p = s.split("\\.");
        byte[] r = new byte[4];
        for (int i = 0; i < 4; i++) r[i] = (byte) Integer.parseInt(p[i]);
        return r;
    }

    static String dotted(byte[] d) {
        return (d[0] & 0xFF) + "." + (d[1] & 0xFF) + "." + (d[2] & 0xFF) + "." + (d[3] & 0xFF);
    }

    // ---------------------------------------------------------------- command line

    public static void main(String[] args) {
        int port = 9090;
        ReaderStub r = null;
        List<String> a = new ArrayList<String>(Arrays.asList(args));
        try {
            int i = a.indexOf("--port");
            if (i >= 0) port = Integer.parseInt(a.get(i + 1));
            r = new ReaderStub(port);
            i = a.indexOf("--addr485");
            if (i >= 0) r.address485 = Integer.parseInt(a.get(i + 1));
            i = a.indexOf("--connect");
            if (i >= 0) r.connectTo = a.get(i + 1);
            i = a.indexOf("--heartbeat");
            if (i >= 0) r.heartbeatSeconds = Integer.parseInt(a.get(i + 1));
            r.announce = a.contains("--announce");
            r.start();
        } catch (Exception e) {
            System.err.println("ReaderStub: " + e);
            System.err.println("options: --port N --addr485 N --connect host:port --heartbeat SECS --announce");
            System.exit(1);
        }
        log(r.connectTo != null ? "connected to " + r.connectTo : "listening on 127.0.0.1:" + r.port
                + (r.address485 != null ? ", RS-485 address " + r.address485 : ""));
        log("type \"gpi N\" for a GPI trigger");
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                String[] w = line.trim().split("\\s+");
                if (w.length == 2 && w[0].equals("gpi")) {
                    r.gpi(Integer.parseInt(w[1]));
                    log("GPI " + w[1] + " sent to " + r.conns.size() + " connection(s)");
                }
                else if (!line.trim().isEmpty()) log("unknown input: " + line);
            }
            // Standard input closed: keep serving until killed.
            Thread.sleep(Long.MAX_VALUE);
        } catch (Exception e) {
            r.close();
        }
    }
}
