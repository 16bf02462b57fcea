// Stand-in for the app's backend (which can't be had here): star rates between the platform's parties.
package server;

import java.util.List;

import static server.StubServer.obj;

/**
 * getAcceptAverage averages the rates a party received (stored through {@link State#addRate}, plus
 * data.json's seeded {@code rates}). Scores are 1–5 per aspect; averages are rounded half up.
 */
final class RateServices {
    private RateServices() {
    }

    static void register(StubServer s) {
        s.service("Common.StarRate.StarRate.getAcceptAverage", RateServices::acceptAverage);
    }

    /**
     * accept_id (an account id; the token's user when absent), launch_identity (who rated: "shipper" …)
     * → AcceptAverageBean {multiple, serviceScore, interflowSafe, payTransport, time = how many}; all 0
     * when there is none.
     */
    static Object acceptAverage(Call c) {
        String acceptId = c.get("accept_id");
        if (acceptId == null || acceptId.trim().isEmpty()) acceptId = c.user.accountId;
        String launchIdentity = c.need("launch_identity", "缺少评价方身份");
        List<State.Rate> rates = c.state.ratesFor(acceptId.trim(), launchIdentity);
        int n = rates.size();
        long multiple = 0, service = 0, interflow = 0, pay = 0;
        for (State.Rate r : rates) {
            multiple += r.multiple;
            service += r.serviceScore;
            interflow += r.interflowSafe;
            pay += r.payTransport;
        }
        return obj("interflowSafe", avg(interflow, n),
                "multiple", avg(multiple, n),
                "payTransport", avg(pay, n),
                "serviceScore", avg(service, n),
                "time", n);
    }

    private static int avg(long sum, int n) {
        return n == 0 ? 0 : (int) Math.round((double) sum / n);
    }
}
