/*
 * Exercises the driver's fleet screens end to end against the test server, each test logging in
 * with a fresh random phone number. The screen is opened from the main screen's drawer, and the
 * tests wait until it shows either its empty panel or its data panel. Applications to a captain
 * are sent straight to the server with the session token, the same request the search screen
 * sends. The tests then check what the fleet screen, its list row, the search screen or the
 * captain's detail screen shows. The fleet screen is refreshed by calling onResume, so it reloads
 * after the server state has changed.
 */
package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.miroro.AddMiroroActivity;
import com.alberen.driver.module.miroro.MiroroDetailActivity;
import com.alberen.driver.module.miroro.MiroroManageActivity;
import com.tencent.mmkv.MMKV;

import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The driver's fleet (from the main screen's drawer), applying to a fleet captain, a captain's detail. */
public class FleetTest extends AppTest {
    /**
     * Builds an 11-digit number: the prefix plus eight zero-padded random digits, so 42 becomes
     * 13700000042. Each test instance then most likely logs in as a new driver with no fleet.
     */
    private final String phone = "137" + String.format("%08d", new Random().nextInt(100_000_000));

    /** Opens "我的车队" from the drawer and waits for the fleet state to load. */
    private static MiroroManageActivity openFleet(MainActivity main) throws Exception {
        // The drawer entry is looked up by id from the main screen rather than through a field.
        tap(main.findViewById(R.id.miroro_lin));
        MiroroManageActivity fleet = next(main, MiroroManageActivity.class);
        // Waits for either panel, because which one shows depends on whether the driver already
        // has a fleet or an application. The callers assert which one it is afterwards.
        waitFor(() -> fleet.no_motoecade_lin.getVisibility() == View.VISIBLE || fleet.data_lin.getVisibility() == View.VISIBLE);
        return fleet;
    }

    /** The fleet row's view (the list is laid out first, as the screen would be). */
    private static View fleetRow(MiroroManageActivity fleet) {
        // Without an exact measure and layout pass, the RecyclerView has created no children and
        // getChildAt(0) would return null. 720 by 1280 gives room for at least the first row.
        fleet.list_rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        fleet.list_rv.layout(0, 0, 720, 1280);
        return fleet.list_rv.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Applies to a captain as the search screen does. */
    private static void applyTo(String captainAccountId) throws Exception {
        // Goes through the server API with the current token, without touching the search screen,
        // so the test controls which captain the driver applies to.
        post(token(), "service", "Common.User.User.driverApply", "captain_id", captainAccountId);
    }

    @Test
    public void myFleetShowsTheCaptainAndTheSwitchSetsWhetherCaptainsFindMe() throws Exception {
        MainActivity main = logInByCode(phone);
        // Lets the main screen finish its own state load first, because that load would otherwise
        // overwrite the flag written next.
        settle(); // the main screen has stored the server's (unverified) state
        // the identity is verified (IdentityTest goes through that), as the main screen would record it
        MMKV.defaultMMKV().encode("USERSTATE", true);
        MiroroManageActivity fleet = openFleet(main);
        assertEquals(View.VISIBLE, fleet.no_motoecade_lin.getVisibility());
        // A new driver starts as not findable, so the label reads 不允许 before the switch is tapped.
        assertEquals("不允许", fleet.allow_tv.getText().toString());

        tap(fleet.switch_btn);
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("允许", fleet.allow_tv.getText().toString());
        // Checks both the local copy (0 after the switch, against a default of 1) and the server's
        // isFind field, so the switch is known to have reached the server.
        assertEquals(0, MMKV.defaultMMKV().decodeInt("JOINMOTORCADESTATE", 1));
        assertTrue(post(token(), "service", "Common.User.User.viewUserInfo")
                .contains("\"isFind\":0"));

        applyTo("ac200002");
        // After the application, the server-side acceptance is expected to turn the row's state
        // from applied to joined.
        server.acceptDriver("15922001002", phone);
        // Calling onResume directly makes the screen reload its fleet state, as returning to it
        // would.
        fleet.onResume();
        waitFor(() -> fleet.data_lin.getVisibility() == View.VISIBLE);
        View row = fleetRow(fleet);
        assertEquals("冀东运输车队", text(row, R.id.tv_teamName));
        assertEquals("车队长：李春生", text(row, R.id.tv_captain));
        assertEquals("已加入", text(row, R.id.tv_status));
    }

    @Test
    public void captainsAreFoundByNameOrPhoneAndAnApplicationShowsInMyFleet() throws Exception {
        MiroroManageActivity fleet = openFleet(logInByCode(phone));
        // With no fleet yet, the empty panel itself opens the captain search.
        tap(fleet.no_motoecade_lin);
        AddMiroroActivity search = next(fleet, AddMiroroActivity.class);
        search.content_et.setText("李春生");
        tap(search.search_tv);
        waitFor(() -> search.content_lin.getVisibility() == View.VISIBLE);
        assertEquals("车队名称：冀东运输车队", search.name_tv.getText().toString());
        assertEquals("车队类型：个人车队", search.type_tv.getText().toString());
        Thread.sleep(1100); // the button takes one tap a second
        // The second search goes by phone number instead of by name and must replace the first
        // result.
        search.content_et.setText("15922001003");
        tap(search.search_tv);
        waitFor(() -> "车队名称：滨海鑫运车队".equals(search.name_tv.getText().toString()));
        assertEquals("车队长：王立新", search.miroro_name_tv.getText().toString());

        tap(search.join_tv);
        // Success shows a toast and also finishes the search screen. Both must happen before the
        // fleet is reloaded.
        waitFor(() -> "申请成功，请等待车队长审核".equals(ShadowToast.getTextOfLatestToast()) && search.isFinishing());
        fleet.onResume();
        waitFor(() -> fleet.data_lin.getVisibility() == View.VISIBLE);
        View row = fleetRow(fleet);
        assertEquals("滨海鑫运车队", text(row, R.id.tv_teamName));
        assertEquals("已申请", text(row, R.id.tv_status));
    }

    @Test
    public void aCaptainsDetailShowsTheFleetMyStateAndItsCar() throws Exception {
        MainActivity main = logInByCode(phone);
        applyTo("ac200001");
        MiroroManageActivity fleet = openFleet(main);
        tap(fleetRow(fleet));
        MiroroDetailActivity detail = next(fleet, MiroroDetailActivity.class);
        // The detail fields fill asynchronously, so an empty name means the reply has not arrived
        // yet.
        waitFor(() -> detail.name_tv.length() > 0);
        assertEquals("车队名称：津港顺达车队", detail.name_tv.getText().toString());
        assertEquals("车队编号：CD120001", detail.num_tv.getText().toString());
        assertEquals("车队类型：企业车队", detail.type_tv.getText().toString());
        assertEquals("车队人数：12", detail.driver_num_tv.getText().toString());
        assertEquals("手机号：15922001001", detail.phone_tv.getText().toString());
        assertEquals("已申请", detail.state_tv.getText().toString());
        assertEquals("车牌号：津A85621", detail.car_num_tv.getText().toString());
        assertEquals("车辆类型：重型半挂牵引车", detail.car_type_tv.getText().toString());
    }
}
