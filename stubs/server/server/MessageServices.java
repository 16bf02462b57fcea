// Stand-in for the app's backend (which can't be had here): the message list and marking a message read.
package server;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.obj;

/**
 * The MESSAGES domain (Common.Message.Message.*), over {@link MessageBox}: the token's driver reads
 * a page of their messages and marks one read (MessageActivity).
 */
final class MessageServices {
    private MessageServices() {
    }

    static final int MAX_PAGE_SIZE = 100;

    static void register(StubServer s) {
        String p = "Common.Message.Message.";
        s.service(p + "messageMyList", MessageServices::myList);
        s.service(p + "update", MessageServices::update);
    }

    /**
     * page (from 1, default 1), pageSize (1–{@value #MAX_PAGE_SIZE}, default 10) → BaseListModel
     * {list: that page of the driver's messages, newest first, as MyMessageModel {itemId, title,
     * content, createdAt, readState 1 unread / 2 read}; totalPage: ceil(count / pageSize)}. A page
     * past the end has an empty list.
     */
    static Object myList(Call c) {
        int page = c.getInt("page", 1);
        int pageSize = c.getInt("pageSize", 10);
        if (page < 1) throw new Refusal("参数page格式不正确");
        if (pageSize < 1 || pageSize > MAX_PAGE_SIZE) throw new Refusal("参数pageSize格式不正确");
        List<MessageBox.Message> all = c.state.messages.of(c.user.accountId);
        int totalPage = (all.size() + pageSize - 1) / pageSize;
        long from = (long) (page - 1) * pageSize;
        List<MessageBox.Message> list = from >= all.size() ? new ArrayList<>()
                : new ArrayList<>(all.subList((int) from, (int) Math.min(from + pageSize, all.size())));
        return obj("list", list, "totalPage", totalPage);
    }

    /** id (a message's itemId), read_state (2 read, 1 unread again) → null. */
    static Object update(Call c) {
        String id = c.need("id", "消息不存在");
        MessageBox.Message m = c.state.messages.find(c.user.accountId, id);
        if (m == null) throw new Refusal("消息不存在");
        int readState = c.getInt("read_state", 0);
        if (readState != MessageBox.READ && readState != MessageBox.UNREAD) throw new Refusal("参数read_state格式不正确");
        c.state.messages.setRead(c.user.accountId, m, readState == MessageBox.READ);
        return null;
    }
}
