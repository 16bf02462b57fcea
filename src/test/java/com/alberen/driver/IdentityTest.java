/*
 * Exercises the verification centre and the identity document screen against the test server. A
 * random driver logs in and opens the centre from the main screen. On the identity screen, each
 * document slot is tapped and the gallery option chosen, and the picker's result is answered with
 * a generated picture. The server's check of that picture then fills the form fields. A face photo
 * is matched against the ID card, and only a match enables submitting. The tests check the states
 * the centre shows, from unverified through under review to approved. They also check what an
 * approved identity allows: opening bank cards and asking to re-certify.
 */
package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alberen.driver.module.auth.AuthCenterActivity;
import com.alberen.driver.module.auth.IdentityAuthActivity;
import com.alberen.driver.module.bankcardmanage.BankCardManageActivity;
import com.alberen.driver.module.carmanage.CarManageActivity;
import com.alberen.driver.module.main.MainActivity;

import java.io.File;
import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.util.OssSimpleUploader;

/** The verification centre and the identity documents, from the main screen. */
public class IdentityTest extends AppTest {
    private static final String NAME = "张三";
    private static final String NUMBER = "120101199001011234";
    /**
     * Eleven digits: the prefix plus eight zero-padded random digits, so each test instance most
     * likely starts unverified.
     */
    private final String phone = "133" + String.format("%08d", new Random().nextInt(100_000_000));

    /** Plays the photo picker's part: the screen gets the picture back as the picker returns it. */
    private static void returnPicture(Activity activity, File picture) {
        // Answers the activity most recently started for a result, which is the picker the screen
        // just opened, so the screen receives the picture in its result callback.
        answerPicker(activity, shadowOf(activity).getNextStartedActivityForResult().intent, picture);
    }

    /** Taps a document slot, picks from the gallery and returns the picture. */
    private static void pickDocument(IdentityAuthActivity auth, View slot, File picture) throws InterruptedException {
        // Without the pause, a tap within a second of the previous one would be ignored and the
        // picker would not open.
        Thread.sleep(1100); // the picker's buttons take one tap a second
        tap(slot);
        // The document slot opens a popup, and its gallery entry starts the picker.
        tap(auth.takePhotoPopup.findViewById(R.id.gallery_tv));
        returnPicture(auth, picture);
    }

    private AuthCenterActivity openCentre() throws Exception {
        MainActivity main = logInByCode(phone);
        tap(main.auth_lin);
        AuthCenterActivity centre = next(main, AuthCenterActivity.class);
        // Either an unverified label or the verified icon counts as loaded, since which one shows
        // depends on the driver's state.
        waitFor(() -> centre.identity_state_tv.length() > 0 || centre.identity_auth_iv.getVisibility() == View.VISIBLE);
        return centre;
    }

    private IdentityAuthActivity openIdentity(AuthCenterActivity centre) throws Exception {
        tap(centre.identity_lin);
        return next(centre, IdentityAuthActivity.class);
    }

    /** Uploads the four documents; their checks fill the fields. */
    private void uploadDocuments(IdentityAuthActivity auth) throws Exception {
        // The key-value pairs describe what the server's check should read from each picture, such
        // as the name and the ID number.
        pickDocument(auth, auth.idcard_front_iv, picture(phone, "front", "name", NAME, "num", NUMBER));
        waitFor(() -> NUMBER.equals(auth.idcard_num_et.getText().toString()));
        pickDocument(auth, auth.idcard_back_iv, picture(phone, "back", "issue", "天津市公安局和平分局",
                "start_date", "20200101", "end_date", "20400101"));
        // The back side fills no field that is checked here, so its uploaded URL being set marks
        // it as done.
        waitFor(() -> auth.idcardBackUrl != null);
        pickDocument(auth, auth.driver_license_iv, picture(phone, "licence", "type", "A2",
                "start_date", "20200101", "end_date", "20360101"));
        waitFor(() -> "A2".equals(auth.driver_license_type_et.getText().toString()));
        // The job licence picture carries no values, but its check still fills the licence number
        // field.
        pickDocument(auth, auth.job_license_iv, picture(phone, "job"));
        waitFor(() -> auth.job_license_num_et.length() > 0);
    }

    private void takeFacePhoto(IdentityAuthActivity auth, String person) throws Exception {
        // Same one-second tap limit as the document picker.
        Thread.sleep(1100);
        tap(auth.img_camera_photo);
        // A person equal to the ID number makes the face match the card. Any other value makes the
        // comparison fail.
        returnPicture(auth, picture(phone, "face", "person", person));
    }

    /** Opens the identity screen, uploads the documents and a matching face photo, and submits them. */
    private IdentityAuthActivity submitIdentity(AuthCenterActivity centre) throws Exception {
        IdentityAuthActivity auth = openIdentity(centre);
        uploadDocuments(auth);
        takeFacePhoto(auth, NUMBER);
        // Submit is enabled only after all documents are uploaded and the face photo matches.
        waitFor(() -> auth.next_tv.isEnabled());
        tap(auth.next_tv);
        return auth;
    }

    @Test
    public void theCentreShowsTheStateOfIdentityVehicleAndBankCard() throws Exception {
        AuthCenterActivity centre = openCentre();
        assertEquals("未认证", centre.identity_state_tv.getText().toString());
        assertEquals("未认证", centre.car_state_tv.getText().toString());
        assertEquals("未认证", centre.bank_state_tv.getText().toString());
        tap(centre.bank_lin);
        assertEquals("请先进行身份认证，通过后可绑定银行卡", ShadowToast.getTextOfLatestToast());
        tap(centre.car_lin);
        next(centre, CarManageActivity.class);
    }

    @Test
    public void eachDocumentUploadsAndItsCheckFillsTheFields() throws Exception {
        IdentityAuthActivity auth = openIdentity(openCentre());
        uploadDocuments(auth);
        // The shared uploader's loading popup must be closed once the last upload has finished.
        assertFalse("上传中 closes", OssSimpleUploader.instance.loadingPopup.isShowing());
        assertEquals(NAME, auth.name_et.getText().toString());
        assertTrue(server.storedFile(auth.idcardFaceUrl) != null);
        // a picture that can't be read: the upload fails with the code's message
        Thread.sleep(1100);
        tap(auth.job_license_reauth_lin);
        tap(auth.takePhotoPopup.findViewById(R.id.gallery_tv));
        // A path that cannot be read makes the upload fail, and the job licence's failure message
        // is shown.
        returnPicture(auth, new File("/nonexistent/job.png"));
        waitFor(() -> "从业资格证上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theFacePhotoIsMatchedAgainstTheIdCard() throws Exception {
        IdentityAuthActivity auth = openIdentity(openCentre());
        uploadDocuments(auth);
        takeFacePhoto(auth, "someone else");
        waitFor(() -> "人脸比对不一致".equals(ShadowToast.getTextOfLatestToast()));
        // A mismatched face keeps submit disabled, and a matching retake enables it.
        assertFalse(auth.next_tv.isEnabled());
        takeFacePhoto(auth, NUMBER);
        waitFor(() -> auth.next_tv.isEnabled());
    }

    @Test
    public void submittingSendsTheDataAndTheCentreShowsItUnderReview() throws Exception {
        AuthCenterActivity centre = openCentre();
        IdentityAuthActivity auth = submitIdentity(centre);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && auth.isFinishing());
        // Calling onResume directly makes the centre reload the states after the identity screen
        // has finished.
        centre.onResume();
        waitFor(() -> "待审核".equals(centre.identity_state_tv.getText().toString()));
    }

    @Test
    public void anApprovedIdentityCanBeReCertifiedAndOpensBankCards() throws Exception {
        AuthCenterActivity centre = openCentre();
        IdentityAuthActivity auth = submitIdentity(centre);
        waitFor(auth::isFinishing);
        server.approveIdentity(phone);
        centre.onResume();
        // Once approved, the centre shows the verified icon, and bank cards open instead of
        // showing the verification toast.
        waitFor(() -> centre.identity_auth_iv.getVisibility() == View.VISIBLE);
        tap(centre.bank_lin);
        next(centre, BankCardManageActivity.class);

        IdentityAuthActivity again = openIdentity(centre);
        waitFor(() -> again.change_tv.getVisibility() == View.VISIBLE);
        // An approved identity opens read-only. The change button unlocks it and then hides
        // itself.
        assertFalse(again.name_et.isEnabled());
        tap(again.change_tv);
        waitFor(() -> again.change_tv.getVisibility() == View.GONE);
    }
}
