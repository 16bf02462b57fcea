// Stand-in for the app's backend (which can't be had here): the drivers' messages — platform notices and the server's own notes — with per-driver read state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * What a driver finds under 消息: every platform notice (data.json's {@code notices}, the same for all
 * drivers) plus the messages the server wrote to that driver on events (account created, order taken,
 * order completed). Read state is kept per driver for both kinds. Part of {@link State}, used under its lock.
 */
public class MessageBox {
    /** readState values as the app's MessageAdapter reads them. */
    public static final int UNREAD = 1;
    public static final int READ = 2;

    /** A message; the non-transient fields are named as the app's MyMessageModel names them. */
    public static class Message {
        public String itemId;
        public String title;
        public String content;
        public String createdAt;
        public int readState = UNREAD;
        /** Order of writing, to put the later of two equal createdAt first. */
        transient long seq;
        /** The addressee's accountId; null for a platform notice. */
        transient String driverId;

        Message copy(int readState) {
            Message m = new Message();
            m.itemId = itemId;
            m.title = title;
            m.content = content;
            m.createdAt = createdAt;
            m.readState = readState;
            return m;
        }
    }

    private long nextSeq = 1;
    private final List<Message> notices = new ArrayList<>();
    private final Map<String, List<Message>> personal = new HashMap<>();
    /** accountId → itemIds of the messages that driver has read. */
    private final Map<String, Set<String>> read = new HashMap<>();

    /** Takes data.json's notices: objects {itemId, title, content, createdAt "yyyy-MM-dd HH:mm:ss"}. */
    void loadNotices(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Message m = new Message();
            m.itemId = o.has("itemId") ? o.get("itemId").getAsString() : newId();
            m.title = o.get("title").getAsString();
            m.content = o.get("content").getAsString();
            m.createdAt = o.get("createdAt").getAsString();
            m.seq = nextSeq++;
            notices.add(m);
        }
    }

    /** Writes a message to one driver, dated now. */
    public Message write(String driverId, String title, String content) {
        Message m = new Message();
        m.itemId = newId();
        m.title = title;
        m.content = content;
        m.createdAt = State.now();
        m.seq = nextSeq++;
        m.driverId = driverId;
        personal.computeIfAbsent(driverId, k -> new ArrayList<>()).add(m);
        return m;
    }

    /** The driver's messages, newest first, each with that driver's read state. */
    public List<Message> of(String driverId) {
        List<Message> all = new ArrayList<>(notices);
        all.addAll(personal.getOrDefault(driverId, new ArrayList<>()));
        all.sort(Comparator.comparing((Message m) -> m.createdAt).thenComparingLong(m -> m.seq).reversed());
        Set<String> seen = read.getOrDefault(driverId, new HashSet<>());
        List<Message> out = new ArrayList<>();
        for (Message m : all) out.add(m.copy(seen.contains(m.itemId) ? READ : UNREAD));
        return out;
    }

    /** The message with that itemId among the driver's messages, or null. */
    public Message find(String driverId, String itemId) {
        for (Message m : notices) if (m.itemId.equals(itemId)) return m;
        for (Message m : personal.getOrDefault(driverId, new ArrayList<>())) if (m.itemId.equals(itemId)) return m;
        return null;
    }

    /** Sets the driver's read state of a message ({@link #READ} or {@link #UNREAD}). */
    public void setRead(String driverId, Message m, boolean isRead) {
        Set<String> seen = read.computeIfAbsent(driverId, k -> new HashSet<>());
        if (isRead) seen.add(m.itemId);
        else seen.remove(m.itemId);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
