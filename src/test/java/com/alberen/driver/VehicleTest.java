/*
 * Exercises the my-cars flow end to end: opening the list from the main screen's drawer, adding
 * cars through the add screen's picture slots, and reopening a car to check how the screen is laid
 * out for its review state. The helpers chain: openCars logs in and waits for the first load,
 * addCar picks each document picture and submits, and openCar reloads the list and taps a row.
 * Server-side review changes come from the inherited server object, after which the list or main
 * screen is refreshed by hand and polled. Tests rely on rows being ordered by insertion, with the
 * default car moving to the top.
 */
package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.alberen.driver.module.addcar.AddCarActivity;
import com.alberen.driver.module.carmanage.CarManageActivity;
import com.alberen.driver.module.main.MainActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.util.OssUploader;

/** My cars, from the main screen's drawer: the list, adding, the detail by review state, default, delete, re-certify. */
public class VehicleTest extends AppTest {
    /**
     * Two heavy cars, which need a road permit, and one light car; whichever car is added first
     * sits in row 0.
     */
    private static final String HEAVY = "津A12345", HEAVY2 = "冀B67890", LIGHT = "津B11111";
    /**
     * Same scheme as elsewhere: a "134" prefix and eight random zero-padded digits, so each test
     * instance gets its own account.
     */
    private final String phone = "134" + String.format("%08d", new Random().nextInt(100_000_000));
    /**
     * Set by openCars and used by tests that refresh the main screen to read its current car.
     */
    private MainActivity main;

    /**
     * Date the given number of days from today in yyyyMMdd form, used as a licence end date; 20
     * days makes the licence end soon, 400 does not.
     */
    private static String inDays(int days) {
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** Taps a document slot, picks from the gallery and plays the picker's part. */
    private static void pick(AddCarActivity add, View slot, File picture) throws Exception {
        Thread.sleep(1100); // the slots take one tap a second
        tap(slot);
        tap(add.takePhotoPopup.findViewById(R.id.local_photo_tv));
        // The gallery request is taken from the for-result queue, and the plain started-activity
        // queue, which also holds it, is drained so it does not linger there.
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).getNextStartedActivity(); // the picker, answered here
        answerPicker(add, request.intent, picture);
    }

    /** Logs in and opens my cars from the drawer; the list has loaded. */
    private CarManageActivity openCars() throws Exception {
        main = logInByCode(phone);
        tap(main.car_manage_lin);
        CarManageActivity cars = next(main, CarManageActivity.class);
        // An attached empty view is taken as the sign that the first fetch has finished.
        waitFor(() -> cars.emptyView.getParent() != null);
        return cars;
    }

    /** Waits until the list's row shows the text in the given view. */
    private static void waitForRow(CarManageActivity cars, int position, int id, String text) throws Exception {
        waitFor(() -> {
            // Rows may not exist yet while the adapter refills, so a missing row or view just
            // keeps the poll going.
            View row = cars.list_rv.getChildAt(position);
            TextView view = row == null ? null : row.findViewById(id);
            return view != null && text.equals(view.getText().toString());
        });
    }

    /**
     * Adds a car through the add screen: the licence main page (its OCR fills the plate), the back
     * page, for a heavy car the road permit (its number comes from the register); then submits it.
     */
    private AddCarActivity addCar(CarManageActivity cars, View button, String plate, boolean heavy, String endDate) throws Exception {
        // The count before the add lets the final wait require exactly one more car.
        int before = cars.carList.size();
        tap(button);
        AddCarActivity add = next(cars, AddCarActivity.class);
        // Each picked picture is uploaded through OssUploader, so picking waits until its instance
        // and client exist.
        waitFor(() -> OssUploader.instance != null && OssUploader.instance.ossClient != null);
        pick(add, add.driving_license_iv, picture(phone, plate + "-main", "car_num", plate, "owner", "张三",
                "vehicle_type", heavy ? "重型仓栅式货车" : "轻型厢式货车", "brand", "解放", "gross_mass", heavy ? "18000kg" : ""));
        waitFor(() -> plate.equals(add.car_num_et.getText().toString()));
        assertEquals("行驶证上传成功", ShadowToast.getTextOfLatestToast());
        // file_no varies with the count before adding, giving 1201000 for the first car and
        // 1201001 for the second.
        pick(add, add.driving_license_back_iv, picture(phone, plate + "-back", "file_no", "120100" + before, "end_date", endDate));
        waitFor(() -> !add.vehicleBackLicenseUrl.isEmpty());
        if (heavy) {
            pick(add, add.road_license_iv, picture(phone, plate + "-road"));
            // Submitting is held until the register has filled the permit number and no upload is
            // still running.
            waitFor(() -> add.road_license_num_et.length() > 0 && !add.isUploading);
        }
        tap(add.next_tv);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && add.isFinishing());
        // Calling onResume directly reloads the list, which the count wait below depends on.
        cars.onResume();
        waitFor(() -> cars.carList.size() == before + 1);
        return add;
    }

    /** Taps the car's row: the add screen opens in edit mode and loads the car. */
    private static AddCarActivity openCar(CarManageActivity cars, int position, String plate) throws Exception {
        // Reloading first makes the row reflect review changes made through the server object just
        // before.
        cars.onResume();
        waitForRow(cars, position, R.id.car_num_tv, plate);
        tap(cars.list_rv.getChildAt(position));
        AddCarActivity add = next(cars, AddCarActivity.class);
        // carDetail arrives from the server after the screen opens, and callers read fields only
        // once it is set.
        waitFor(() -> add.carDetail != null);
        return add;
    }

    @Test
    public void myCarsListsTheCarsAddedUpToThree() throws Exception {
        CarManageActivity cars = openCars();
        // On an empty list the add button lives in the empty view; later adds use right_tv.
        AddCarActivity add = addCar(cars, cars.emptyView.findViewById(R.id.click_tv), HEAVY, true, inDays(400));
        // The permit number filled from the register; the same value is checked again when the car
        // is reopened.
        assertEquals("120116012345", add.road_license_num_et.getText().toString());
        waitForRow(cars, 0, R.id.car_num_tv, HEAVY);
        waitForRow(cars, 0, R.id.state_tv, "待审核");
        assertEquals("张三", cars.carList.get(0).getOwner());
        addCar(cars, cars.right_tv, LIGHT, false, inDays(400));
        addCar(cars, cars.right_tv, HEAVY2, true, inDays(400));
        // Sleeps past the one-tap-a-second limit so the fourth tap is handled and refused by the
        // three-car limit without starting the add screen.
        Thread.sleep(1100);
        tap(cars.right_tv);
        assertEquals("司机最多可以添加三辆车", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cars).getNextStartedActivity());
    }

    @Test
    public void aCarOpensLaidOutByItsReviewState() throws Exception {
        CarManageActivity cars = openCars();
        addCar(cars, cars.emptyView.findViewById(R.id.click_tv), HEAVY, true, inDays(400));
        AddCarActivity underReview = openCar(cars, 0, HEAVY);
        assertEquals(HEAVY, underReview.car_num_et.getText().toString());
        // Under review, the plate is locked and there is no submit button.
        assertFalse(underReview.car_num_et.isEnabled());
        assertEquals(View.GONE, underReview.next_tv.getVisibility());
        assertEquals("120116012345", underReview.road_license_num_et.getText().toString());

        // The rejection happens on the server; openCar reloads so the reopened car shows the
        // reason and can be resubmitted.
        server.rejectCar(phone, HEAVY, "照片不清晰");
        AddCarActivity rejected = openCar(cars, 0, HEAVY);
        assertEquals(View.VISIBLE, rejected.auth_state_lin.getVisibility());
        assertEquals("审核未通过：照片不清晰", rejected.state_title_tv.getText().toString());
        assertEquals(View.VISIBLE, rejected.next_tv.getVisibility());
    }

    @Test
    public void anApprovedCarBecomesTheDefaultAndTheMainScreenShowsIt() throws Exception {
        CarManageActivity cars = openCars();
        addCar(cars, cars.emptyView.findViewById(R.id.click_tv), HEAVY, true, inDays(400));
        addCar(cars, cars.right_tv, LIGHT, false, inDays(400));
        // under review, neither is the current car
        settle();
        main.refresh();
        settle();
        // While neither car is approved, CURCARNUM decodes to an empty string rather than null.
        assertEquals("", MMKV.defaultMMKV().decodeString("CURCARNUM"));
        server.approveCar(phone, HEAVY); // the first approved car is the default
        server.approveCar(phone, LIGHT);
        settle();
        main.refresh();
        waitFor(() -> HEAVY.equals(main.car_num_tv.getText().toString()));

        // LIGHT is in row 1 because it was added second; once it is the default it moves to row 0,
        // as checked below.
        AddCarActivity light = openCar(cars, 1, LIGHT);
        assertEquals(View.VISIBLE, light.right_tv.getVisibility());
        tap(light.right_tv);
        assertEquals("是否设置" + LIGHT + "为默认车辆？", light.setDefaultPopup.messageView.getText().toString());
        tap(light.setDefaultPopup.confirmButton);
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The set-default button hides once this car is the default.
        assertEquals(View.GONE, light.right_tv.getVisibility());
        settle();
        main.refresh();
        waitFor(() -> LIGHT.equals(main.car_num_tv.getText().toString()));
        cars.onResume();
        waitForRow(cars, 0, R.id.car_num_tv, LIGHT);
        assertEquals(View.VISIBLE, cars.list_rv.getChildAt(0).findViewById(R.id.default_tv).getVisibility());
    }

    @Test
    public void aCarIsDeletedAfterConfirming() throws Exception {
        CarManageActivity cars = openCars();
        addCar(cars, cars.emptyView.findViewById(R.id.click_tv), LIGHT, false, inDays(400));
        // Deletion is exercised on a rejected car, whose screen offers del_tv.
        server.rejectCar(phone, LIGHT, "照片不清晰");
        AddCarActivity add = openCar(cars, 0, LIGHT);
        tap(add.del_tv);
        assertEquals("确认要删除该车辆吗？", add.deleteCarPopup.messageView.getText().toString());
        tap(add.deleteCarPopup.confirmButton);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && add.isFinishing());
        cars.onResume();
        waitFor(() -> cars.carList.isEmpty() && cars.emptyView.getParent() != null);
    }

    @Test
    public void aCarWhoseLicenceEndsSoonIsReCertified() throws Exception {
        CarManageActivity cars = openCars();
        // An end date 20 days out makes the approved car show the expiry title when opened.
        addCar(cars, cars.emptyView.findViewById(R.id.click_tv), HEAVY, true, inDays(20));
        server.approveCar(phone, HEAVY);
        AddCarActivity add = openCar(cars, 0, HEAVY);
        assertEquals("证件将到期", add.state_title_tv.getText().toString());
        assertEquals(View.GONE, add.next_tv.getVisibility());
        tap(add.change_tv);
        // change_tv moves the car to state 4 and reveals submit, which was hidden while the car
        // was approved.
        waitFor(() -> "4".equals(add.carDetail.getState()) && add.next_tv.getVisibility() == View.VISIBLE);
        // the new back page, and the car goes to review again
        pick(add, add.driving_license_back_reauth_lin, picture(phone, "new-back", "file_no", "120100", "end_date", inDays(400)));
        waitFor(() -> !add.isUploading);
        tap(add.next_tv);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && add.isFinishing());
        cars.onResume();
        // After resubmitting, the car is back under review in the list.
        waitForRow(cars, 0, R.id.state_tv, "待审核");
    }
}
