// Stand-in for the app's backend (which can't be had here): the loading/unloading receipt form.
package server;

import java.util.Map;

/**
 * The receipt (pound) form of an order (PoundUploadActivity, PoundDetailActivity): the same terms and
 * stored receipt values as the photo form ({@link OrderServices#pvgFormInit}), with the storage
 * set-up the screen uploads its photos with. The rest of the receipt steps are order services:
 * pvgAdd (quantity and photos), signReceipt step 2 (loaded), contract (unloaded), the storage
 * callback and the freight reports.
 */
final class ReceiptServices {
    private ReceiptServices() {
    }

    static void register(StubServer s) {
        s.service("Common.Transport.OrderClient.poundFormInit", ReceiptServices::poundFormInit);
    }

    /**
     * order_id → LoadUnloadOrderInitModel {init: the order's goods terms (unit, unitZh, poundAmount …)
     * and the receipt values stored so far, oss: the driver's storage credentials (endpoint = this
     * server), spaces}.
     */
    @SuppressWarnings("unchecked")
    static Object poundFormInit(Call c) {
        Map<String, Object> form = (Map<String, Object>) OrderServices.pvgFormInit(c);
        form.put("oss", c.state.storage.credentials(c.user.accountId, c.baseUrl));
        return form;
    }
}
