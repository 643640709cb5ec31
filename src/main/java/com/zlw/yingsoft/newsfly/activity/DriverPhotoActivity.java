/*
 * Takes one location fix when the screen opens, turns it into an address through the geocoder, and
 * keeps that address in a field that is also shown on screen. The camera button picks a new
 * timestamped file and hands it to the camera app; when the camera returns, that file is decoded
 * into the preview. Upload decodes the same file again, re-encodes it as JPEG and sends it with
 * the current time, the address and the staff number. The file field links these steps, so the
 * last photo taken is the one sent.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.network.AppCarPhotoUpRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The driver's photo (e.g. of the odometer): taken with the camera and uploaded with the time and
 * the address where the phone is.
 */
public class DriverPhotoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the camera; onActivityResult acts only on results carrying it.
     */
    private static final int TAKE_PHOTO = 1;
    private ImageView photo;
    private TextView location;
    private ProgressDialog dialog;
    private LocationClient locationClient;
    private GeoCoder geoCoder;
    private File file;
    /**
     * Replaced only by a non-empty geocoder address, so an upload made before the address arrives
     * sends it unchanged.
     */
    private String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driverphoto_layout);
        // Lets the camera be handed a file:// Uri.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        photo = (ImageView) findViewById(R.id.photo);
        location = (TextView) findViewById(R.id.location);
        findViewById(R.id.reback).setOnClickListener(this);
        findViewById(R.id.camera).setOnClickListener(this);
        findViewById(R.id.uploadbtn).setOnClickListener(this);
        dialog = ProgressDialog.showDialog(this);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null result or an empty address keeps whatever address was already held.
                if (result != null && !ValidateUtil.isNull(result.getAddress())) {
                    address = result.getAddress();
                    location.setText(address);
                }
            }
        });
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation l) {
                // One fix is enough; its address arrives through the geocoder.
                locationClient.stop();
                // The lookup runs asynchronously, and its answer reaches the geocoder listener
                // registered above.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(l.getLatitude(), l.getLongitude())));
            }
        });
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates if the screen closes before the first fix arrives.
        locationClient.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                finish();
                break;
            case R.id.camera:
                // mkdirs does nothing when the folder already exists, so repeated shots reuse it.
                File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
                dir.mkdirs();
                // The name has one-second resolution ("IMG_yyyyMMdd_HHmmss.jpg"), so two shots
                // taken within the same second get the same name.
                file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)), TAKE_PHOTO);
                break;
            case R.id.uploadbtn:
                // file is set before the camera runs, even if the shot is then cancelled; a
                // missing or undecodable file decodes to null and triggers the take-a-photo-first
                // toast.
                Bitmap bitmap = file == null ? null : decode(file.getPath());
                if (bitmap == null) {
                    showToast("请先拍照");
                    return;
                }
                upload(bitmap);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the preview as it was.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && file != null) {
            photo.setImageBitmap(decode(file.getPath()));
        }
    }

    /** The photo at about 800 px on its longer side, or null when there is none. */
    private Bitmap decode(String path) {
        // The first pass, with inJustDecodeBounds, reads only the image size and allocates no
        // pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Longer side divided by 800, at least 1. For example, 4000x3000 gives 5, and the decoder
        // may round that down to a power of two. When the file can't be read, outWidth and
        // outHeight are -1, giving 1, and the second decode returns null.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private void upload(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 60 keeps the Base64 payload small; the preview bitmap itself is not
        // changed.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        dialog.show();
        // The file name, the Base64 JPEG, the upload time (not the time of the shot), the address,
        // the staff number and an empty last argument.
        AppCarPhotoUpRequest request = new AppCarPhotoUpRequest(getToKen(), file.getName(),
                Base64.encodeToString(out.toByteArray(), Base64.DEFAULT),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), address, getStaffno(), "");
        new NewSender().send(request, new RequestListener<BaseEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<BaseEntity> result, IRequest<?> request) {
                // UI updates from both callbacks are wrapped in MyPost.post.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(result.getRespMessage());
                        // Any received response closes the screen, whatever its message says.
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // On error the screen and the photo file stay, so Upload can be tapped
                        // again.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
}
