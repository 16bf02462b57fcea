// Stand-in for the app's backend (which can't be had here): the document pictures a verification form names.
package server;

import static server.StubServer.blank;

/**
 * The pictures of the driver's documents (ID card, driving licence, vehicle licence, road permit …)
 * that the identity and car services take by item id: each must be a file the driver registered
 * through the storage callback ({@link ObjectStore#file}).
 */
final class Documents {
    private Documents() {
    }

    /** The driver's registered file with that item id; a refusal when it is not theirs. */
    static ObjectStore.StoredFile ownFile(Call c, String itemId) {
        ObjectStore.StoredFile f = c.state.storage.file(itemId);
        if (f == null || !f.ownerId.equals(c.user.accountId)) throw new Refusal("证件图片不存在，请重新上传");
        return f;
    }

    /** The form field's item id when sent non-blank (checked to be the driver's file), else null (keep the stored one). */
    static String optFile(Call c, String field) {
        String v = blank(c.get(field));
        if (v.isEmpty()) return null;
        ownFile(c, v);
        return v;
    }
}
