/*
 * Loads an assessment record passed in the intent, lets the user rescore 25 items from capped
 * dropdowns and attach one photo per item, then submits the whole form as one delimited string.
 * onCreate binds views, copies the record into them, sums the scores and loads stored photos.
 * Score taps open a popup whose choice returns through onItemClick. Photo taps start a camera or
 * picker activity whose result reaches onActivityResult by request code. Per-item state lives in
 * parallel numbered fields that getSubmit reads, and a successful reply goes back to the caller
 * before the screen finishes.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KaoHeEntity;
import com.zlw.yingsoft.newsfly.network.PiptbAZKHAddRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.shigong.upload.AbstractSpinerAdapter;
import com.zlw.yingsoft.newsfly.shigong.upload.SpinerPopWindow;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.ui.TypeAbstractSpinerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as its own click listener and popup-selection listener, so every event funnels into onClick
 * or onItemClick. Item n of 25 is spread across same-numbered members: a score EditText, a remark
 * EditText, an ImageView and TextView pair, a file name, a path, a size, a Base64 string and two
 * request codes. The members whose names start with twelty pair with the numbers 20 to 25, as the
 * request codes and paths used for them in onClick and onActivityResult show.
 */
public class EditKaoHeActivity extends BaseActivity implements View.OnClickListener, AbstractSpinerAdapter.IOnItemSelectListener {
    /**
     * reback closes the screen without calling setResult, so the caller receives the default
     * cancelled result; submit checks the address and then sends the form.
     */
    private Button reback, submit;
    /**
     * Record being edited: read from the intent in onCreate, read by initdata, initimage and
     * getSubmit, and replaced by the server's returned record just before it is handed back to the
     * caller.
     */
    private KaoHeEntity entity;
    private TextView beikaoheren;
    /**
     * Score fields hold integer text that initdata and initTotal parse and sum, and a tap on one
     * opens its value popup; each matching _beizhu field holds free text placed second in that
     * item's submitted segment. install_adress must be non-empty for submit to send anything.
     */
    private EditText install_adress, one, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve,
            thirteen, fourteen, fifteen, sixteen, seventeen, eightteen, nineteen, twelty, twelty_one,
            twelty_two, twelty_three, twelty_four, twelty_five, one_beizhu, two_beizhu, three_beizhu, four_beizhu, five_beizhu,
            six_beizhu, seven_beizhu, eight_beizhu, nine_beizhu, ten_beizhu, eleven_beizhu, twelve_beizhu, thirteen_beizhu,
            fourteen_beizhu, fifteen_beizhu, sixteen_beizhu, seventeen_beizhu, eightteen_beizhu, nineteen_beizhu, twelty_beizhu,
            twelty_one_beizhu, twelty_two_beizhu, twelty_three_beizhu, twelty_four_beizhu, twelty_five_beizhu;
    /**
     * Shows the sum of all 25 scores followed by a unit suffix; rewritten by initdata at start-up
     * and by initTotal after every popup choice.
     */
    private TextView total;
    /**
     * Recreated on every score-field tap, anchored under that field and sized to its width.
     */
    private SpinerPopWindow popWindow;
    /**
     * Options of the most recently opened popup, highest value first; onItemClick indexes into it,
     * so it has to be the list that produced the popup being answered.
     */
    private ArrayList<String> string_list;

    /**
     * Preview targets: initimage loads the stored photos into them, and onActivityResult replaces
     * a preview with a downsampled decode of a newly taken or picked photo.
     */
    private ImageView image_one, image_two, image_three, image_four, image_five, image_six, image_seven, image_eight,
            image_nine, image_ten, image_eleven, image_twelve, image_thirteen, image_fourteen, image_fifteen, image_sixteen,
            image_seventeen, image_eightteen, image_nineteen, image_twelty, image_twelty_one, image_twelty_two; //添加照片
    /**
     * Tapping one opens the camera-or-gallery dialog for the item with the same number.
     */
    private TextView text_one, text_two, text_three, text_four, text_five, text_six, text_seven, text_eight,
            text_nine, text_ten, text_eleven, text_twelve, text_thirteen, text_fourteen, text_fifteen, text_sixteen,
            text_seventeen, text_eightteen, text_nineteen, text_twelty, text_twelty_one, text_twelty_two; //添加照片按钮
    /**
     * The last three items' views are declared separately but are bound, wired and filled the same
     * way as the others.
     */
    private ImageView image_twelty_three, image_twelty_four, image_twelty_five;
    private TextView text_twelty_three, text_twelty_four, text_twelty_five;
    /**
     * One builder serves all 25 photo labels; each label tap overwrites all three buttons before
     * create(), so the dialog shown always targets the item just tapped.
     */
    private AlertDialog.Builder builder;

    /**
     * Output file of the most recent camera launch; a single field serves all 25 items, so a
     * cancelled capture deletes whichever placeholder was created last.
     */
    private File file;

    /**
     * Timestamp pattern for camera file names: eight date digits, an underscore and six time
     * digits, so two captures started within the same second get the same name.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Directory on external storage where camera placeholders are created; onActivityResult
     * rebuilds each camera photo's path as saveDir + "/" + imgName.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/" + "DCIM/Camera";   //手机SD卡保存
    /**
     * Path of each item's new photo: saveDir plus the generated name for camera shots, or the DATA
     * column for gallery picks; read back by decodeFile and bitmapToString.
     */
    private String picPath1, picPath2, picPath3, picPath4, picPath5, picPath6, picPath7, picPath8, picPath9,
            picPath10, picPath11, picPath12, picPath13, picPath14, picPath15, picPath16, picPath17, picPath18,
            picPath19, picPath20, picPath21, picPath22, picPath23, picPath24, picPath25;
    /**
     * Byte count from FileInputStream.available() on a returned camera file; written on every
     * camera result and logged for items one to six.
     */
    private int picSize1, picSize2, picSize3, picSize4, picSize5, picSize6, picSize7, picSize8, picSize9, picSize10,
            picSize11, picSize12, picSize13, picSize14, picSize15, picSize16, picSize17, picSize18, picSize19, picSize20,
            picSize21, picSize22, picSize23, picSize24, picSize25;
    /**
     * Parsed score of each item, overwritten on every recount; the sum of all 25 feeds the total
     * label.
     */
    private int oneValue, twoValue, threeValue, fourValue, fiveValue, sixValue, sevenValue, eightValue, nineValue,
            tenValue, elevenValue, twelveValue, thirteenValue, fourteenValue, fifteenValue, sixteenValue,
            seventeenValue, eightteenValue, nineteenValue, tweltyValue, tweltyOneValue, tweltyTwoValue,
            tweltyThreeValue, tweltyFourValue, tweltyFiveValue;

    /**
     * Base64 JPEG text of each item's new photo, built by bitmapToString; it stays empty when no
     * photo was taken or picked on this screen, or when decoding failed, so that item's segment
     * then carries an empty photo field.
     */
    private String imageBufferStr1 = "", imageBufferStr2 = "", imageBufferStr3 = "", imageBufferStr4 = "",
            imageBufferStr5 = "", imageBufferStr6 = "", imageBufferStr7 = "", imageBufferStr8 = "",
            imageBufferStr9 = "", imageBufferStr10 = "", imageBufferStr11 = "", imageBufferStr12 = "",
            imageBufferStr13 = "", imageBufferStr14 = "", imageBufferStr15 = "", imageBufferStr16 = "",
            imageBufferStr17 = "", imageBufferStr18 = "", imageBufferStr19 = "", imageBufferStr20 = "",
            imageBufferStr21 = "", imageBufferStr22 = "", imageBufferStr23 = "", imageBufferStr24 = "",
            imageBufferStr25 = "";
    /**
     * Result code sent back with the updated record after a successful submit; the caller has to
     * match on 2 to pick up the "entity" extra.
     */
    private int RESULTCODE = 2;
    /**
     * Copied from the record's BKHStaff value in initdata; the staff name, not this value, is what
     * the form label shows.
     */
    private String userStaffNo;
    /**
     * Progress indicator obtained in initview, shown right before the request is sent and
     * dismissed in both the success and the error callback.
     */
    private ProgressDialog dialog;
    /**
     * Segment n of the submission in the form score~remark~base64~imageName, rebuilt by getSubmit
     * on each press of submit.
     */
    private String part1, part2, part3, part4, part5, part6, part7, part8, part9, part10;
    private String part11, part12, part13, part14, part15, part16, part17, part18, part19, part20;
    private String part21, part22, part23, part24, part25;

    /**
     * The order of the init calls matters: initview must bind every view before initLitense
     * attaches listeners and initdata fills them, initTotal reads the filled score fields, and
     * initimage reads the record's photo paths. The intent must carry a KaoHeEntity under
     * "entity", since initdata uses it at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_kaohe_layout);

        // getParcelableExtra returns null when the extra is absent, and the first getter call on
        // entity in initdata would then throw NullPointerException.
        entity = (KaoHeEntity) this.getIntent().getParcelableExtra("entity");
        initview();
        initLitense();
        initdata();
        initTotal();
        initimage();
    }

    /**
     * Routes taps on the two buttons, all 25 score fields and all 25 photo labels to onClick; must
     * run after initview, or these references are still null.
     */
    private void initLitense() {
        reback.setOnClickListener(this);
        submit.setOnClickListener(this);
        // A tap on a score field reaches its case in onClick, which opens a popup listing the
        // values from that field's cap down to 0.
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        ten.setOnClickListener(this);
        eleven.setOnClickListener(this);
        twelve.setOnClickListener(this);
        thirteen.setOnClickListener(this);
        fourteen.setOnClickListener(this);
        fifteen.setOnClickListener(this);
        sixteen.setOnClickListener(this);
        seventeen.setOnClickListener(this);
        eightteen.setOnClickListener(this);
        nineteen.setOnClickListener(this);
        twelty.setOnClickListener(this);
        twelty_one.setOnClickListener(this);
        twelty_two.setOnClickListener(this);
        twelty_three.setOnClickListener(this);
        twelty_four.setOnClickListener(this);
        twelty_five.setOnClickListener(this);
        // Photo labels reach the onClick cases that build the camera-or-gallery dialog for their
        // item.
        text_one.setOnClickListener(this);
        text_two.setOnClickListener(this);
        text_three.setOnClickListener(this);
        text_four.setOnClickListener(this);
        text_five.setOnClickListener(this);
        text_six.setOnClickListener(this);
        text_seven.setOnClickListener(this);
        text_eight.setOnClickListener(this);
        text_nine.setOnClickListener(this);
        text_ten.setOnClickListener(this);
        text_eleven.setOnClickListener(this);
        text_twelve.setOnClickListener(this);
        text_thirteen.setOnClickListener(this);
        text_fourteen.setOnClickListener(this);
        text_fifteen.setOnClickListener(this);
        text_sixteen.setOnClickListener(this);
        text_seventeen.setOnClickListener(this);
        text_eightteen.setOnClickListener(this);
        text_nineteen.setOnClickListener(this);
        text_twelty.setOnClickListener(this);
        text_twelty_one.setOnClickListener(this);
        text_twelty_two.setOnClickListener(this);
        text_twelty_three.setOnClickListener(this);
        text_twelty_four.setOnClickListener(this);
        text_twelty_five.setOnClickListener(this);
    }

    /**
     * Binds every view by id from edit_kaohe_layout; each cast assumes the layout declares that id
     * with the matching widget type, otherwise findViewById returns null or the cast throws
     * ClassCastException.
     */
    private void initview() {
        // The returned dialog is kept in the field so getSubmit can call show and dismiss on it.
        dialog = ProgressDialog.showDialog(EditKaoHeActivity.this);
        reback = (Button) this.findViewById(R.id.reback);
        submit = (Button) this.findViewById(R.id.submit);
        beikaoheren = (TextView) this.findViewById(R.id.beikaoheren);
        install_adress = (EditText) this.findViewById(R.id.install_adress);
        // Score fields one to twelty_five; their text is parsed as int by initdata and initTotal
        // and sent first in each item's segment.
        one = (EditText) this.findViewById(R.id.one);
        two = (EditText) this.findViewById(R.id.two);
        three = (EditText) this.findViewById(R.id.three);
        four = (EditText) this.findViewById(R.id.four);
        five = (EditText) this.findViewById(R.id.five);
        six = (EditText) this.findViewById(R.id.six);
        seven = (EditText) this.findViewById(R.id.seven);
        eight = (EditText) this.findViewById(R.id.eight);
        nine = (EditText) this.findViewById(R.id.nine);
        ten = (EditText) this.findViewById(R.id.ten);
        eleven = (EditText) this.findViewById(R.id.eleven);
        twelve = (EditText) this.findViewById(R.id.twelve);
        thirteen = (EditText) this.findViewById(R.id.thirteen);
        fourteen = (EditText) this.findViewById(R.id.fourteen);
        fifteen = (EditText) this.findViewById(R.id.fifteen);
        sixteen = (EditText) this.findViewById(R.id.sixteen);
        seventeen = (EditText) this.findViewById(R.id.seventeen);
        eightteen = (EditText) this.findViewById(R.id.eightteen);
        nineteen = (EditText) this.findViewById(R.id.nineteen);
        twelty = (EditText) this.findViewById(R.id.twelty);
        twelty_one = (EditText) this.findViewById(R.id.twelty_one);
        twelty_two = (EditText) this.findViewById(R.id.twelty_two);
        twelty_three = (EditText) this.findViewById(R.id.twelty_three);
        twelty_four = (EditText) this.findViewById(R.id.twelty_four);
        twelty_five = (EditText) this.findViewById(R.id.twelty_five);
        // Remark fields, read by getSubmit as the second field of each segment and filled from the
        // record's _beizhu getters.
        one_beizhu = (EditText) this.findViewById(R.id.one_beizhu);
        two_beizhu = (EditText) this.findViewById(R.id.two_beizhu);
        three_beizhu = (EditText) this.findViewById(R.id.three_beizhu);
        four_beizhu = (EditText) this.findViewById(R.id.four_beizhu);
        five_beizhu = (EditText) this.findViewById(R.id.five_beizhu);
        six_beizhu = (EditText) this.findViewById(R.id.six_beizhu);
        seven_beizhu = (EditText) this.findViewById(R.id.seven_beizhu);
        eight_beizhu = (EditText) this.findViewById(R.id.eight_beizhu);
        nine_beizhu = (EditText) this.findViewById(R.id.nine_beizhu);
        ten_beizhu = (EditText) this.findViewById(R.id.ten_beizhu);
        eleven_beizhu = (EditText) this.findViewById(R.id.eleven_beizhu);
        twelve_beizhu = (EditText) this.findViewById(R.id.twelve_beizhu);
        thirteen_beizhu = (EditText) this.findViewById(R.id.thirteen_beizhu);
        fourteen_beizhu = (EditText) this.findViewById(R.id.fourteen_beizhu);
        fifteen_beizhu = (EditText) this.findViewById(R.id.fifteen_beizhu);
        sixteen_beizhu = (EditText) this.findViewById(R.id.sixteen_beizhu);
        seventeen_beizhu = (EditText) this.findViewById(R.id.seventeen_beizhu);
        eightteen_beizhu = (EditText) this.findViewById(R.id.eightteen_beizhu);
        nineteen_beizhu = (EditText) this.findViewById(R.id.nineteen_beizhu);
        twelty_beizhu = (EditText) this.findViewById(R.id.twelty_beizhu);
        twelty_one_beizhu = (EditText) this.findViewById(R.id.twelty_one_beizhu);
        twelty_two_beizhu = (EditText) this.findViewById(R.id.twelty_two_beizhu);
        twelty_three_beizhu = (EditText) this.findViewById(R.id.twelty_three_beizhu);
        twelty_four_beizhu = (EditText) this.findViewById(R.id.twelty_four_beizhu);
        twelty_five_beizhu = (EditText) this.findViewById(R.id.twelty_five_beizhu);
        total = (TextView) this.findViewById(R.id.total);

        // Preview images for items one to 25, filled by initimage and replaced by
        // onActivityResult.
        image_one = (ImageView) this.findViewById(R.id.image_one);
        image_two = (ImageView) this.findViewById(R.id.image_two);
        image_three = (ImageView) this.findViewById(R.id.image_three);
        image_four = (ImageView) this.findViewById(R.id.image_four);
        image_five = (ImageView) this.findViewById(R.id.image_five);
        image_six = (ImageView) this.findViewById(R.id.image_six);
        image_seven = (ImageView) this.findViewById(R.id.image_seven);
        image_eight = (ImageView) this.findViewById(R.id.image_eight);
        image_nine = (ImageView) this.findViewById(R.id.image_nine);
        image_ten = (ImageView) this.findViewById(R.id.image_ten);
        image_eleven = (ImageView) this.findViewById(R.id.image_eleven);
        image_twelve = (ImageView) this.findViewById(R.id.image_twelve);
        image_thirteen = (ImageView) this.findViewById(R.id.image_thirteen);
        image_fourteen = (ImageView) this.findViewById(R.id.image_fourteen);
        image_fifteen = (ImageView) this.findViewById(R.id.image_fifteen);
        image_sixteen = (ImageView) this.findViewById(R.id.image_sixteen);
        image_seventeen = (ImageView) this.findViewById(R.id.image_seventeen);
        image_eightteen = (ImageView) this.findViewById(R.id.image_eightteen);
        image_nineteen = (ImageView) this.findViewById(R.id.image_nineteen);
        image_twelty = (ImageView) this.findViewById(R.id.image_twelty);
        image_twelty_one = (ImageView) this.findViewById(R.id.image_twelty_one);
        image_twelty_two = (ImageView) this.findViewById(R.id.image_twelty_two);
        image_twelty_three = (ImageView) this.findViewById(R.id.image_twelty_three);
        image_twelty_four = (ImageView) this.findViewById(R.id.image_twelty_four);
        image_twelty_five = (ImageView) this.findViewById(R.id.image_twelty_five);

        // Labels that open the photo dialog; their ids pick the onClick case and therefore the
        // request codes used.
        text_one = (TextView) this.findViewById(R.id.text_one);
        text_two = (TextView) this.findViewById(R.id.text_two);
        text_three = (TextView) this.findViewById(R.id.text_three);
        text_four = (TextView) this.findViewById(R.id.text_four);
        text_five = (TextView) this.findViewById(R.id.text_five);
        text_six = (TextView) this.findViewById(R.id.text_six);
        text_seven = (TextView) this.findViewById(R.id.text_seven);
        text_eight = (TextView) this.findViewById(R.id.text_eight);
        text_nine = (TextView) this.findViewById(R.id.text_nine);
        text_ten = (TextView) this.findViewById(R.id.text_ten);
        text_eleven = (TextView) this.findViewById(R.id.text_eleven);
        text_twelve = (TextView) this.findViewById(R.id.text_twelve);
        text_thirteen = (TextView) this.findViewById(R.id.text_thirteen);
        text_fourteen = (TextView) this.findViewById(R.id.text_fourteen);
        text_fifteen = (TextView) this.findViewById(R.id.text_fifteen);
        text_sixteen = (TextView) this.findViewById(R.id.text_sixteen);
        text_seventeen = (TextView) this.findViewById(R.id.text_seventeen);
        text_eightteen = (TextView) this.findViewById(R.id.text_eightteen);
        text_nineteen = (TextView) this.findViewById(R.id.text_nineteen);
        text_twelty = (TextView) this.findViewById(R.id.text_twelty);
        text_twelty_one = (TextView) this.findViewById(R.id.text_twelty_one);
        text_twelty_two = (TextView) this.findViewById(R.id.text_twelty_two);
        text_twelty_three = (TextView) this.findViewById(R.id.text_twelty_three);
        text_twelty_four = (TextView) this.findViewById(R.id.text_twelty_four);
        text_twelty_five = (TextView) this.findViewById(R.id.text_twelty_five);
        // Built once here and shared by every photo label; onClick resets its buttons on each tap.
        builder = new AlertDialog.Builder(this);
    }

    /**
     * Copies the record into the form, then parses every score and writes the sum. Each score text
     * has to parse as an int: an empty or non-numeric value from the record makes Integer.parseInt
     * throw NumberFormatException and onCreate fails. Example: scores 4, 6 and 3 in the first
     * three items and 0 elsewhere display 13 followed by the suffix.
     */
    private void initdata() {
        // The staff code goes into userStaffNo while the label shows the staff name; getSubmit
        // sends the label text.
        userStaffNo = entity.getBKHStaff();
        beikaoheren.setText(entity.getBKHStaffName());
        install_adress.setText(entity.getAddress());
        // Scores are shown as the record holds them; they are not checked against the caps used by
        // the popups, so a stored value above a cap still counts in full.
        one.setText(entity.getOne());
        two.setText(entity.getTwo());
        three.setText(entity.getThree());
        four.setText(entity.getFour());
        five.setText(entity.getFive());
        six.setText(entity.getSix());
        seven.setText(entity.getSeven());
        eight.setText(entity.getEight());
        nine.setText(entity.getNine());
        ten.setText(entity.getTen());
        eleven.setText(entity.getEleven());
        twelve.setText(entity.getTwelve());
        thirteen.setText(entity.getThirteen());
        fourteen.setText(entity.getFourteen());
        fifteen.setText(entity.getFifteen());
        sixteen.setText(entity.getSixteen());
        seventeen.setText(entity.getSeventeen());
        eightteen.setText(entity.getEightteen());
        nineteen.setText(entity.getNineteen());
        twelty.setText(entity.getTwelty());
        twelty_one.setText(entity.getTwelty_one());
        twelty_two.setText(entity.getTwelty_two());
        twelty_three.setText(entity.getTwelty_three());
        twelty_four.setText(entity.getTwelty_four());
        twelty_five.setText(entity.getTwelty_five());

        // Remarks are copied into editable fields, so whatever the user changes here is what
        // getSubmit sends.
        one_beizhu.setText(entity.getOne_beizhu());
        two_beizhu.setText(entity.getTwo_beizhu());
        three_beizhu.setText(entity.getThree_beizhu());
        four_beizhu.setText(entity.getFour_beizhu());
        five_beizhu.setText(entity.getFive_beizhu());
        six_beizhu.setText(entity.getSix_beizhu());
        seven_beizhu.setText(entity.getSeven_beizhu());
        eight_beizhu.setText(entity.getEight_beizhu());
        nine_beizhu.setText(entity.getNine_beizhu());
        ten_beizhu.setText(entity.getTen_beizhu());
        eleven_beizhu.setText(entity.getEleven_beizhu());
        twelve_beizhu.setText(entity.getTwelve_beizhu());
        thirteen_beizhu.setText(entity.getThirteen_beizhu());
        fourteen_beizhu.setText(entity.getFourteen_beizhu());
        fifteen_beizhu.setText(entity.getFifteen_beizhu());
        sixteen_beizhu.setText(entity.getSixteen_beizhu());
        seventeen_beizhu.setText(entity.getSeventeen_beizhu());
        eightteen_beizhu.setText(entity.getEightteen_beizhu());
        nineteen_beizhu.setText(entity.getNineteen_beizhu());
        twelty_beizhu.setText(entity.getTwelty_beizhu());
        twelty_one_beizhu.setText(entity.getTwelty_one_beizhu());
        twelty_two_beizhu.setText(entity.getTwelty_two_beizhu());
        twelty_three_beizhu.setText(entity.getTwelty_three_beizhu());
        twelty_four_beizhu.setText(entity.getTwelty_four_beizhu());
        twelty_five_beizhu.setText(entity.getTwelty_five_beizhu());


        // Parsing reads the text just set from the record, so these values equal the record's
        // scores as integers.
        oneValue = Integer.parseInt(one.getText().toString());
        twoValue = Integer.parseInt(two.getText().toString());
        threeValue = Integer.parseInt(three.getText().toString());
        fourValue = Integer.parseInt(four.getText().toString());
        fiveValue = Integer.parseInt(five.getText().toString());
        sixValue = Integer.parseInt(six.getText().toString());
        sevenValue = Integer.parseInt(seven.getText().toString());
        eightValue = Integer.parseInt(eight.getText().toString());
        nineValue = Integer.parseInt(nine.getText().toString());
        tenValue = Integer.parseInt(ten.getText().toString());
        elevenValue = Integer.parseInt(eleven.getText().toString());
        twelveValue = Integer.parseInt(twelve.getText().toString());
        thirteenValue = Integer.parseInt(thirteen.getText().toString());
        fourteenValue = Integer.parseInt(fourteen.getText().toString());
        fifteenValue = Integer.parseInt(fifteen.getText().toString());
        sixteenValue = Integer.parseInt(sixteen.getText().toString());
        seventeenValue = Integer.parseInt(seventeen.getText().toString());
        eightteenValue = Integer.parseInt(eightteen.getText().toString());
        nineteenValue = Integer.parseInt(nineteen.getText().toString());
        tweltyValue = Integer.parseInt(twelty.getText().toString());
        tweltyOneValue = Integer.parseInt(twelty_one.getText().toString());
        tweltyTwoValue = Integer.parseInt(twelty_two.getText().toString());
        tweltyThreeValue = Integer.parseInt(twelty_three.getText().toString());
        tweltyFourValue = Integer.parseInt(twelty_four.getText().toString());
        tweltyFiveValue = Integer.parseInt(twelty_five.getText().toString());

        // The parentheses force integer addition of all 25 values before the suffix string is
        // appended; with every item at its popup maximum the label reads 100 followed by the
        // suffix.
        total.setText((oneValue + twoValue + threeValue + fourValue + fiveValue +
                sixValue + sevenValue + eightValue + nineValue + tenValue + elevenValue +
                twelveValue + thirteenValue + fourteenValue + fifteenValue + sixteenValue +
                seventeenValue + eightteenValue + nineteenValue + tweltyValue + tweltyOneValue +
                tweltyTwoValue + tweltyThreeValue + tweltyFourValue + tweltyFiveValue) + "   分");
    }

    /**
     * Hands each stored photo path to Universal Image Loader, which loads asynchronously into the
     * matching preview; ImageLoader.getInstance() must already be initialised with a
     * configuration, or displayImage throws. These stored photos are only displayed: getSubmit
     * sends a photo only for items with a new capture or pick.
     */
    private void initimage() {
        ImageLoader.getInstance().displayImage(entity.getPath1(), image_one);
        ImageLoader.getInstance().displayImage(entity.getPath2(), image_two);
        ImageLoader.getInstance().displayImage(entity.getPath3(), image_three);
        ImageLoader.getInstance().displayImage(entity.getPath4(), image_four);
        ImageLoader.getInstance().displayImage(entity.getPath5(), image_five);
        ImageLoader.getInstance().displayImage(entity.getPath6(), image_six);
        ImageLoader.getInstance().displayImage(entity.getPath7(), image_seven);
        ImageLoader.getInstance().displayImage(entity.getPath8(), image_eight);
        ImageLoader.getInstance().displayImage(entity.getPath9(), image_nine);
        ImageLoader.getInstance().displayImage(entity.getPath10(), image_ten);
        ImageLoader.getInstance().displayImage(entity.getPath11(), image_eleven);
        ImageLoader.getInstance().displayImage(entity.getPath12(), image_twelve);
        ImageLoader.getInstance().displayImage(entity.getPath13(), image_thirteen);
        ImageLoader.getInstance().displayImage(entity.getPath14(), image_fourteen);
        ImageLoader.getInstance().displayImage(entity.getPath15(), image_fifteen);
        ImageLoader.getInstance().displayImage(entity.getPath16(), image_sixteen);
        ImageLoader.getInstance().displayImage(entity.getPath17(), image_seventeen);
        ImageLoader.getInstance().displayImage(entity.getPath18(), image_eightteen);
        ImageLoader.getInstance().displayImage(entity.getPath19(), image_nineteen);
        ImageLoader.getInstance().displayImage(entity.getPath20(), image_twelty);
        ImageLoader.getInstance().displayImage(entity.getPath21(), image_twelty_one);
        ImageLoader.getInstance().displayImage(entity.getPath22(), image_twelty_two);
        ImageLoader.getInstance().displayImage(entity.getPath23(), image_twelty_three);
        ImageLoader.getInstance().displayImage(entity.getPath24(), image_twelty_four);
        ImageLoader.getInstance().displayImage(entity.getPath25(), image_twelty_five);
    }

    /**
     * Recomputes the total from the current text of every score field; onCreate calls it once and
     * onItemClick calls it after writing a popup choice. Example: with a displayed total of 90,
     * changing item two from 6 to 4 makes the next call show 88.
     */
    private void initTotal() {
        oneValue = Integer.parseInt(one.getText().toString());
        twoValue = Integer.parseInt(two.getText().toString());
        threeValue = Integer.parseInt(three.getText().toString());
        fourValue = Integer.parseInt(four.getText().toString());
        fiveValue = Integer.parseInt(five.getText().toString());
        sixValue = Integer.parseInt(six.getText().toString());
        sevenValue = Integer.parseInt(seven.getText().toString());
        eightValue = Integer.parseInt(eight.getText().toString());
        nineValue = Integer.parseInt(nine.getText().toString());
        tenValue = Integer.parseInt(ten.getText().toString());
        elevenValue = Integer.parseInt(eleven.getText().toString());
        twelveValue = Integer.parseInt(twelve.getText().toString());
        thirteenValue = Integer.parseInt(thirteen.getText().toString());
        fourteenValue = Integer.parseInt(fourteen.getText().toString());
        fifteenValue = Integer.parseInt(fifteen.getText().toString());
        sixteenValue = Integer.parseInt(sixteen.getText().toString());
        seventeenValue = Integer.parseInt(seventeen.getText().toString());
        eightteenValue = Integer.parseInt(eightteen.getText().toString());
        nineteenValue = Integer.parseInt(nineteen.getText().toString());
        tweltyValue = Integer.parseInt(twelty.getText().toString());
        tweltyOneValue = Integer.parseInt(twelty_one.getText().toString());
        tweltyTwoValue = Integer.parseInt(twelty_two.getText().toString());
        tweltyThreeValue = Integer.parseInt(twelty_three.getText().toString());
        tweltyFourValue = Integer.parseInt(twelty_four.getText().toString());
        tweltyFiveValue = Integer.parseInt(twelty_five.getText().toString());

        total.setText((oneValue + twoValue + threeValue + fourValue + fiveValue +
                sixValue + sevenValue + eightValue + nineValue + tenValue + elevenValue +
                twelveValue + thirteenValue + fourteenValue + fifteenValue + sixteenValue +
                seventeenValue + eightteenValue + nineteenValue + tweltyValue + tweltyOneValue +
                tweltyTwoValue + tweltyThreeValue + tweltyFourValue + tweltyFiveValue) + "   分");
    }

    /**
     * Dispatches on the tapped view's id: reback closes, submit validates then sends, each score
     * field opens a popup capped at its own maximum, and each photo label opens the source dialog
     * for its item. Ids not listed fall through the switch with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                this.finish();
                break;
            case R.id.submit:
                // When ValidateUtil.isNull reports true for the address text, a toast is shown and
                // the method returns before any request is built or the progress dialog is shown.
                if (ValidateUtil.isNull(install_adress.getText().toString())) {
                    showToast("请输入安装地址！");
                    return;
                } else {
                    getSubmit();
                }
                break;
            // The second argument is the highest score offered; the popup lists that value down to
            // 0. The caps of items one to 25 are 4, 6, 3, 6, 3, 4, 6, 3, 4, 4, 4, 3, 6, 4, 6, 3,
            // 3, 2, 4, 4, 2, 4, 2, 4, 6, which add up to 100.
            case R.id.one:
                getEditClick(one, 4);
                break;
            // A cap of 6 yields seven options, "6" through "0", with "6" at position 0.
            case R.id.two:
                getEditClick(two, 6);
                break;
            case R.id.three:
                getEditClick(three, 3);
                break;
            case R.id.four:
                getEditClick(four, 6);
                break;
            case R.id.five:
                getEditClick(five, 3);
                break;
            case R.id.six:
                getEditClick(six, 4);
                break;
            case R.id.seven:
                getEditClick(seven, 6);
                break;
            case R.id.eight:
                getEditClick(eight, 3);
                break;
            case R.id.nine:
                getEditClick(nine, 4);
                break;
            case R.id.ten:
                getEditClick(ten, 4);
                break;
            case R.id.eleven:
                getEditClick(eleven, 4);
                break;
            case R.id.twelve:
                getEditClick(twelve, 3);
                break;
            case R.id.thirteen:
                getEditClick(thirteen, 6);
                break;
            case R.id.fourteen:
                getEditClick(fourteen, 4);
                break;
            case R.id.fifteen:
                getEditClick(fifteen, 6);
                break;
            case R.id.sixteen:
                getEditClick(sixteen, 3);
                break;
            case R.id.seventeen:
                getEditClick(seventeen, 3);
                break;
            // The smallest cap, 2, gives a three-entry popup: "2", "1", "0".
            case R.id.eightteen:
                getEditClick(eightteen, 2);
                break;
            case R.id.nineteen:
                getEditClick(nineteen, 4);
                break;
            case R.id.twelty:
                getEditClick(twelty, 4);
                break;
            case R.id.twelty_one:
                getEditClick(twelty_one, 2);
                break;
            case R.id.twelty_two:
                getEditClick(twelty_two, 4);
                break;
            case R.id.twelty_three:
                getEditClick(twelty_three, 2);
                break;
            case R.id.twelty_four:
                getEditClick(twelty_four, 4);
                break;
            // The last item has a cap of 6, so its popup offers seven values like item two's.
            case R.id.twelty_five:
                getEditClick(twelty_five, 6);
                break;
            // Builds a three-button dialog for item one: the negative button starts the camera
            // with an output file in saveDir under request code 1, the neutral button opens the
            // gallery picker under code 101, and the positive button just dismisses. The listeners
            // run later, when a button is tapped, so they read the fields as they are at that
            // moment.
            case R.id.text_one:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The timestamp is taken when the camera button is tapped, not when the
                        // dialog opens, so the name reflects the moment of capture.
                        Date date = new Date();
                        // The name is stored before the capture starts because onActivityResult
                        // does not read the returned intent for camera codes; it rebuilds the path
                        // from imgName1.
                        imgName1 = "IMG_" + format.format(date) + ".jpg";
                        // The shared file field is overwritten here, so a later cancel deletes
                        // this placeholder.
                        file = new File(saveDir, imgName1);
                        try {
                            // createNewFile leaves an empty placeholder for the camera to write
                            // into; a false return for an existing name is ignored, and an
                            // IOException, such as one for a missing DCIM/Camera directory, is
                            // printed and the capture still starts.
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The file: URI tells the camera app where to write the full-size image,
                        // so the photo is read from that path afterwards.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        // Request code 1 routes the camera result for item one to its case in
                        // onActivityResult.
                        startActivityForResult(intent, REQUESTCODE1);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_PICK against the external images collection lets the user choose
                        // an existing photo; the result returns under code 101, kept distinct from
                        // the camera's 1.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        // The crop and return-data extras are passed along, but onActivityResult
                        // reads only the returned URI, not any bitmap in the extras.
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE1_1);
                    }
                });
                // Cancel is the positive button with a null listener, so tapping it only dismisses
                // the dialog.
                builder.setPositiveButton("取消", null);
                // A fresh dialog is created on every tap from the builder's current buttons.
                builder.create().show();
                break;

            // Item two: camera name in imgName2 with request code 2, gallery pick with code 102;
            // the steps match item one's.
            case R.id.text_two:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName2 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName2);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE2);

                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE2_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;

            // Item three: imgName3, camera code 3, gallery code 103.
            case R.id.text_three:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName3 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName3);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE3);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE3_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;

            // Item four: imgName4, camera code 4, gallery code 104.
            case R.id.text_four:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName4 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName4);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE4);

                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE4_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;

            // Item five: imgName5, camera code 5, gallery code 105.
            case R.id.text_five:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName5 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName5);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE5);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE5_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;

            // Item six: imgName6, camera code 6, gallery code 106.
            case R.id.text_six:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName6 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName6);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE6);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE6_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Item seven: imgName7, camera code 7, gallery code 107.
            case R.id.text_seven:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName7 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName7);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE7);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE7_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Item eight: imgName8, camera code 8, gallery code 108.
            case R.id.text_eight:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName8 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName8);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE8);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE8_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Item nine: imgName9, camera code 9, gallery code 109.
            case R.id.text_nine:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName9 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName9);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE9);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE9_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Item ten: imgName10, camera code 10, gallery code 110.
            case R.id.text_ten:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName10 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName10);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE10);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE10_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Item eleven: imgName11, camera code 11, gallery code 111.
            case R.id.text_eleven:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName11 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName11);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE11);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE11_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Item twelve: imgName12, camera code 12, gallery code 112.
            case R.id.text_twelve:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName12 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName12);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE12);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE12_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Item thirteen: imgName13, camera code 13, gallery code 113.
            case R.id.text_thirteen:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName13 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName13);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE13);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE13_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Item fourteen: imgName14, camera code 14, gallery code 114.
            case R.id.text_fourteen:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName14 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName14);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE14);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE14_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Item fifteen: imgName15, camera code 15, gallery code 115.
            case R.id.text_fifteen:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName15 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName15);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE15);

                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE15_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Item sixteen: imgName16, camera code 16, gallery code 116.
            case R.id.text_sixteen:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName16 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName16);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE16);

                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE16_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Item seventeen: imgName17, camera code 17, gallery code 117.
            case R.id.text_seventeen:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName17 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName17);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE17);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE17_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Label eightteen belongs to item 18: imgName18, camera code 18, gallery code 118.
            case R.id.text_eightteen:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName18 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName18);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE18);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE18_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // Item nineteen: imgName19, camera code 19, gallery code 119.
            case R.id.text_nineteen:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName19 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName19);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE19);

                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE19_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // text_twelty maps to imgName20 and codes 20 and 120; from here on, the
            // twelty-prefixed labels pair with the numbers 20 to 25.
            case R.id.text_twelty:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName20 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName20);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE20);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE20_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // text_twelty_one maps to imgName21, camera code 21, gallery code 121.
            case R.id.text_twelty_one:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName21 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName21);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE21);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE21_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // text_twelty_two maps to imgName22, camera code 22, gallery code 122.
            case R.id.text_twelty_two:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName22 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName22);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE22);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE22_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // text_twelty_three maps to imgName23, camera code 23, gallery code 123.
            case R.id.text_twelty_three:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName23 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName23);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE23);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE23_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // text_twelty_four maps to imgName24, camera code 24, gallery code 124.
            case R.id.text_twelty_four:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName24 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName24);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE24);

                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE24_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
            // text_twelty_five maps to imgName25, camera code 25, gallery code 125, the highest
            // codes in use.
            case R.id.text_twelty_five:
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName25 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName25);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, REQUESTCODE25);

                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODE25_1);
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.create().show();
                break;
        }
    }

    /**
     * Builds the option list from the cap down to 0 (cap 6 gives seven entries, "6" to "0"),
     * replaces string_list with it, and opens a new popup under the field at the field's width.
     * The choice comes back through onItemClick together with this field, so string_list must not
     * be replaced between opening the popup and choosing.
     */
    private void getEditClick(EditText ed, int t) {
        string_list = new ArrayList<String>();
        for (int i = t; i >= 0; i--) {
            string_list.add(i + "");
        }
        popWindow = new SpinerPopWindow(this, ed);
        // Registers this activity as the selection listener, cast to the listener type
        // setItemListener expects.
        popWindow.setItemListener((TypeAbstractSpinerAdapter.IOnItemSelectListener) this);
        popWindow.refreshData(string_list, 0);
        // The anchor has been laid out by the time a tap arrives, so getWidth returns its real
        // width and the popup lines up with the field.
        popWindow.setWidth(ed.getWidth());
        popWindow.showAsDropDown(ed);
    }

    /**
     * Serialises the form and sends it. Each item becomes score~remark~base64~imageName, and the
     * 25 items are joined with | from one to twelty_five. Example: score 4, an empty remark and no
     * new photo yield 4~~~, since imageBufferStr and imgName start as empty strings.
     */
    private void getSubmit() {
        // The left operand is a String, so each '~' char is appended as text. Neither separator is
        // escaped, so remarks have to be free of ~ and | for a reader to split each segment back
        // into four fields; Base64 text never contains them.
        part1 = one.getText().toString() + '~' + one_beizhu.getText().toString() + '~' + imageBufferStr1 + '~' + imgName1;
        part2 = two.getText().toString() + '~' + two_beizhu.getText().toString() + '~' + imageBufferStr2 + '~' + imgName2;
        part3 = three.getText().toString() + '~' + three_beizhu.getText().toString() + '~' + imageBufferStr3 + '~' + imgName3;
        part4 = four.getText().toString() + '~' + four_beizhu.getText().toString() + '~' + imageBufferStr4 + '~' + imgName4;
        part5 = five.getText().toString() + '~' + five_beizhu.getText().toString() + '~' + imageBufferStr5 + '~' + imgName5;
        part6 = six.getText().toString() + '~' + six_beizhu.getText().toString() + '~' + imageBufferStr6 + '~' + imgName6;
        part7 = seven.getText().toString() + '~' + seven_beizhu.getText().toString() + '~' + imageBufferStr7 + '~' + imgName7;
        part8 = eight.getText().toString() + '~' + eight_beizhu.getText().toString() + '~' + imageBufferStr8 + '~' + imgName8;
        part9 = nine.getText().toString() + '~' + nine_beizhu.getText().toString() + '~' + imageBufferStr9 + '~' + imgName9;
        part10 = ten.getText().toString() + '~' + ten_beizhu.getText().toString() + '~' + imageBufferStr10 + '~' + imgName10;
        part11 = eleven.getText().toString() + '~' + eleven_beizhu.getText().toString() + '~' + imageBufferStr11 + '~' + imgName11;
        part12 = twelve.getText().toString() + '~' + twelve_beizhu.getText().toString() + '~' + imageBufferStr12 + '~' + imgName12;
        part13 = thirteen.getText().toString() + '~' + thirteen_beizhu.getText().toString() + '~' + imageBufferStr13 + '~' + imgName13;
        part14 = fourteen.getText().toString() + '~' + fourteen_beizhu.getText().toString() + '~' + imageBufferStr14 + '~' + imgName14;
        part15 = fifteen.getText().toString() + '~' + fifteen_beizhu.getText().toString() + '~' + imageBufferStr15 + '~' + imgName15;
        part16 = sixteen.getText().toString() + '~' + sixteen_beizhu.getText().toString() + '~' + imageBufferStr16 + '~' + imgName16;
        part17 = seventeen.getText().toString() + '~' + seventeen_beizhu.getText().toString() + '~' + imageBufferStr17 + '~' + imgName17;
        part18 = eightteen.getText().toString() + '~' + eightteen_beizhu.getText().toString() + '~' + imageBufferStr18 + '~' + imgName18;
        part19 = nineteen.getText().toString() + '~' + nineteen_beizhu.getText().toString() + '~' + imageBufferStr19 + '~' + imgName19;
        part20 = twelty.getText().toString() + '~' + twelty_beizhu.getText().toString() + '~' + imageBufferStr20 + '~' + imgName20;
        part21 = twelty_one.getText().toString() + '~' + twelty_one_beizhu.getText().toString() + '~' + imageBufferStr21 + '~' + imgName21;
        part22 = twelty_two.getText().toString() + '~' + twelty_two_beizhu.getText().toString() + '~' + imageBufferStr22 + '~' + imgName22;
        part23 = twelty_three.getText().toString() + '~' + twelty_three_beizhu.getText().toString() + '~' + imageBufferStr23 + '~' + imgName23;
        part24 = twelty_four.getText().toString() + '~' + twelty_four_beizhu.getText().toString() + '~' + imageBufferStr24 + '~' + imgName24;
        part25 = twelty_five.getText().toString() + '~' + twelty_five_beizhu.getText().toString() + '~' + imageBufferStr25 + '~' + imgName25;

        // 25 segments joined in item order give 24 | separators, so a reader that splits on |
        // expects exactly 25 pieces.
        String data = part1 + '|' + part2 + '|' + part3 + '|' + part4 + '|' + part5 + '|' +
                part6 + '|' + part7 + '|' + part8 + '|' + part9 + '|' + part10 + '|' +
                part11 + '|' + part12 + '|' + part13 + '|' + part14 + '|' + part15 + '|' +
                part16 + '|' + part17 + '|' + part18 + '|' + part19 + '|' + part20 + '|' +
                part21 + '|' + part22 + '|' + part23 + '|' + part24 + '|' + part25;

        // The indicator is shown before sending, and each callback dismisses it first.
        dialog.show();
        // Constructor arguments in order: document number, the staff name shown in beikaoheren,
        // the value from getStaffno(), the serialised items, the literal "2" and the address text.
        PiptbAZKHAddRequest request = new PiptbAZKHAddRequest(entity.getDocNo(),
                beikaoheren.getText().toString(), getStaffno(), data, "2",
                install_adress.getText().toString());
        NewSender sender = new NewSender();
        // Both callbacks do their view work inside a Runnable handed to MyPost.post rather than
        // touching views directly.
        sender.send(request, new RequestListener<KaoHeEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<KaoHeEntity> result, IRequest<?> sentRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(result.getRespMessage());
                        // The server's single result replaces entity and goes back under the same
                        // "entity" key the screen was opened with, with result code 2, before the
                        // screen closes.
                        entity = result.getRespSingResult();
                        Intent intent = new Intent();
                        intent.putExtra("entity", entity);
                        setResult(RESULTCODE, intent);
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> sentRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On error, only the message is shown and the screen stays open with the
                        // form intact, so submit can be pressed again with the same data.
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * File name per item: the generated camera name or, after a gallery pick, the image's
     * DISPLAY_NAME; it starts empty and is sent as the fourth field of the item's segment.
     */
    private String imgName1 = "", imgName2 = "", imgName3 = "", imgName4 = "", imgName5 = "";
    private String imgName6 = "", imgName7 = "", imgName8 = "", imgName9 = "", imgName10 = "";
    private String imgName11 = "", imgName12 = "", imgName13 = "", imgName14 = "", imgName15 = "";
    private String imgName16 = "", imgName17 = "", imgName18 = "", imgName19 = "", imgName20 = "";
    private String imgName21 = "", imgName22 = "", imgName23 = "", imgName24 = "", imgName25 = "";
    /**
     * Camera request codes, 1 to 25. Item n uses n.
     */
    private static final int REQUESTCODE1 = 1, REQUESTCODE2 = 2, REQUESTCODE3 = 3, REQUESTCODE4 = 4, REQUESTCODE5 = 5;
    private static final int REQUESTCODE6 = 6, REQUESTCODE7 = 7, REQUESTCODE8 = 8, REQUESTCODE9 = 9, REQUESTCODE10 = 10;
    private static final int REQUESTCODE11 = 11, REQUESTCODE12 = 12, REQUESTCODE13 = 13, REQUESTCODE14 = 14, REQUESTCODE15 = 15;
    private static final int REQUESTCODE16 = 16, REQUESTCODE17 = 17, REQUESTCODE18 = 18, REQUESTCODE19 = 19, REQUESTCODE20 = 20;
    private static final int REQUESTCODE21 = 21, REQUESTCODE22 = 22, REQUESTCODE23 = 23, REQUESTCODE24 = 24, REQUESTCODE25 = 25;

    /**
     * Gallery request codes: item n uses 100 + n, so 101 to 125 never overlap the camera codes 1
     * to 25 in onActivityResult's single switch.
     */
    private static final int REQUESTCODE1_1 = 101, REQUESTCODE2_1 = 102, REQUESTCODE3_1 = 103, REQUESTCODE4_1 = 104, REQUESTCODE5_1 = 105;
    private static final int REQUESTCODE6_1 = 106, REQUESTCODE7_1 = 107, REQUESTCODE8_1 = 108, REQUESTCODE9_1 = 109, REQUESTCODE10_1 = 110;
    private static final int REQUESTCODE11_1 = 111, REQUESTCODE12_1 = 112, REQUESTCODE13_1 = 113, REQUESTCODE14_1 = 114, REQUESTCODE15_1 = 115;
    private static final int REQUESTCODE16_1 = 116, REQUESTCODE17_1 = 117, REQUESTCODE18_1 = 118, REQUESTCODE19_1 = 119, REQUESTCODE20_1 = 120;
    private static final int REQUESTCODE21_1 = 121, REQUESTCODE22_1 = 122, REQUESTCODE23_1 = 123, REQUESTCODE24_1 = 124, REQUESTCODE25_1 = 125;


    /**
     * Routes each returned request code to its item: codes 1 to 25 are camera captures into
     * saveDir, and codes 101 to 125 are gallery picks. Both kinds set picPath, replace the preview
     * and refresh the Base64 text. Camera results also register the file with MediaStore, or
     * delete the placeholder when the capture did not succeed. Any other code falls through the
     * switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base implementation runs first; bitmap is scratch space shared by whichever case
        // runs.
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        switch (requestCode) {
            // Camera result for item one; the path is rebuilt from the name generated when the
            // capture started.
            case REQUESTCODE1:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath1 = saveDir + "/" + imgName1;
                        FileInputStream inputStream = new FileInputStream(picPath1);
                        // available() on a freshly opened FileInputStream reports the file's byte
                        // count, kept in picSize1 and logged.
                        picSize1 = inputStream.available();
                        Log.e("图片大小", picSize1 + "");
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // inSampleSize 10 decodes a reduced preview; the decoder rounds it down to
                        // the power of two 8, so a 4000 by 3000 photo shows as 500 by 375.
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath1, opts);
                        image_one.setImageBitmap(bitmap);
                        // bitmapToString decodes the file again with its own size target near 300
                        // pixels, so the uploaded image does not depend on this preview's scale.
                        imageBufferStr1 = bitmapToString(picPath1);
                        // insertImage copies the file into the media store under imgName1 with an
                        // empty description; it throws FileNotFoundException when the file is
                        // missing, and the catch below handles that after the preview and Base64
                        // are already set.
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath1, imgName1, "");
                        // The scan broadcast asks the media scanner to index the file at its own
                        // path.
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath1));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A result other than RESULT_OK removes the placeholder created before launch;
                    // the shared file field points to the last placeholder created for any item.
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item two: the same steps as item one into picPath2, image_two and
            // imageBufferStr2.
            case REQUESTCODE2:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath2 = saveDir + "/" + imgName2;
                        FileInputStream inputStream = new FileInputStream(picPath2);
                        picSize2 = inputStream.available();
                        Log.e("图片大小", picSize2 + "");
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath2, opts);
                        image_two.setImageBitmap(bitmap);
                        imageBufferStr2 = bitmapToString(picPath2);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath2, imgName2, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath2));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item three, filling picPath3, image_three and imageBufferStr3.
            case REQUESTCODE3:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath3 = saveDir + "/" + imgName3;
                        FileInputStream inputStream = new FileInputStream(picPath3);
                        picSize3 = inputStream.available();
                        Log.e("图片大小", picSize3 + "");
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath3, opts);
                        image_three.setImageBitmap(bitmap);
                        imageBufferStr3 = bitmapToString(picPath3);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath3, imgName3, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath3));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item four, filling picPath4, image_four and imageBufferStr4.
            case REQUESTCODE4:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath4 = saveDir + "/" + imgName4;
                        FileInputStream inputStream = new FileInputStream(picPath4);
                        picSize4 = inputStream.available();
                        Log.e("图片大小", picSize4 + "");
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath4, opts);
                        image_four.setImageBitmap(bitmap);
                        imageBufferStr4 = bitmapToString(picPath4);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath4, imgName4, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath4));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item five, filling picPath5, image_five and imageBufferStr5.
            case REQUESTCODE5:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath5 = saveDir + "/" + imgName5;
                        FileInputStream inputStream = new FileInputStream(picPath5);
                        picSize5 = inputStream.available();
                        Log.e("图片大小", picSize5 + "");
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath5, opts);
                        image_five.setImageBitmap(bitmap);
                        imageBufferStr5 = bitmapToString(picPath5);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath5, imgName5, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath5));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item six, the last case that logs its picture size.
            case REQUESTCODE6:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath6 = saveDir + "/" + imgName6;
                        FileInputStream inputStream = new FileInputStream(picPath6);
                        picSize6 = inputStream.available();
                        Log.e("图片大小", picSize6 + "");
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath6, opts);
                        image_six.setImageBitmap(bitmap);
                        imageBufferStr6 = bitmapToString(picPath6);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath6, imgName6, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath6));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item seven; from here on the size is still read into picSize but
            // no longer logged.
            case REQUESTCODE7:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath7 = saveDir + "/" + imgName7;
                        FileInputStream inputStream = new FileInputStream(picPath7);
                        picSize7 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath7, opts);
                        image_seven.setImageBitmap(bitmap);
                        imageBufferStr7 = bitmapToString(picPath7);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath7, imgName7, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath7));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item eight, filling picPath8, image_eight and imageBufferStr8.
            case REQUESTCODE8:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath8 = saveDir + "/" + imgName8;
                        FileInputStream inputStream = new FileInputStream(picPath8);
                        picSize8 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath8, opts);
                        image_eight.setImageBitmap(bitmap);
                        imageBufferStr8 = bitmapToString(picPath8);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath8, imgName8, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath8));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item nine, filling picPath9, image_nine and imageBufferStr9.
            case REQUESTCODE9:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath9 = saveDir + "/" + imgName9;
                        FileInputStream inputStream = new FileInputStream(picPath9);
                        picSize9 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath9, opts);
                        image_nine.setImageBitmap(bitmap);
                        imageBufferStr9 = bitmapToString(picPath9);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath9, imgName9, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath9));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item ten, filling picPath10, image_ten and imageBufferStr10.
            case REQUESTCODE10:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath10 = saveDir + "/" + imgName10;
                        FileInputStream inputStream = new FileInputStream(picPath10);
                        picSize10 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath10, opts);
                        image_ten.setImageBitmap(bitmap);
                        imageBufferStr10 = bitmapToString(picPath10);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath10, imgName10, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath10));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item eleven, filling picPath11, image_eleven and imageBufferStr11.
            case REQUESTCODE11:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath11 = saveDir + "/" + imgName11;
                        FileInputStream inputStream = new FileInputStream(picPath11);
                        picSize11 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath11, opts);
                        image_eleven.setImageBitmap(bitmap);
                        imageBufferStr11 = bitmapToString(picPath11);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath11, imgName11, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath11));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item twelve, filling picPath12, image_twelve and imageBufferStr12.
            case REQUESTCODE12:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath12 = saveDir + "/" + imgName12;
                        FileInputStream inputStream = new FileInputStream(picPath12);
                        picSize12 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath12, opts);
                        image_twelve.setImageBitmap(bitmap);
                        imageBufferStr12 = bitmapToString(picPath12);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath12, imgName12, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath12));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item thirteen, filling picPath13, image_thirteen and
            // imageBufferStr13.
            case REQUESTCODE13:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath13 = saveDir + "/" + imgName13;
                        FileInputStream inputStream = new FileInputStream(picPath13);
                        picSize13 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath13, opts);
                        image_thirteen.setImageBitmap(bitmap);
                        imageBufferStr13 = bitmapToString(picPath13);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath13, imgName13, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath13));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item fourteen, filling picPath14, image_fourteen and
            // imageBufferStr14.
            case REQUESTCODE14:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath14 = saveDir + "/" + imgName14;
                        FileInputStream inputStream = new FileInputStream(picPath14);
                        picSize14 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath14, opts);
                        image_fourteen.setImageBitmap(bitmap);
                        imageBufferStr14 = bitmapToString(picPath14);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath14, imgName14, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath14));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item fifteen, filling picPath15, image_fifteen and
            // imageBufferStr15.
            case REQUESTCODE15:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath15 = saveDir + "/" + imgName15;
                        FileInputStream inputStream = new FileInputStream(picPath15);
                        picSize15 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath15, opts);
                        image_fifteen.setImageBitmap(bitmap);
                        imageBufferStr15 = bitmapToString(picPath15);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath15, imgName15, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath15));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item sixteen, filling picPath16, image_sixteen and
            // imageBufferStr16.
            case REQUESTCODE16:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath16 = saveDir + "/" + imgName16;
                        FileInputStream inputStream = new FileInputStream(picPath16);
                        picSize16 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath16, opts);
                        image_sixteen.setImageBitmap(bitmap);
                        imageBufferStr16 = bitmapToString(picPath16);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath16, imgName16, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath16));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item seventeen, filling picPath17, image_seventeen and
            // imageBufferStr17.
            case REQUESTCODE17:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath17 = saveDir + "/" + imgName17;
                        FileInputStream inputStream = new FileInputStream(picPath17);
                        picSize17 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath17, opts);
                        image_seventeen.setImageBitmap(bitmap);
                        imageBufferStr17 = bitmapToString(picPath17);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath17, imgName17, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath17));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item 18, shown in image_eightteen and encoded into
            // imageBufferStr18.
            case REQUESTCODE18:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath18 = saveDir + "/" + imgName18;
                        FileInputStream inputStream = new FileInputStream(picPath18);
                        picSize18 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath18, opts);
                        image_eightteen.setImageBitmap(bitmap);
                        imageBufferStr18 = bitmapToString(picPath18);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath18, imgName18, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath18));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item nineteen, filling picPath19, image_nineteen and
            // imageBufferStr19.
            case REQUESTCODE19:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath19 = saveDir + "/" + imgName19;
                        FileInputStream inputStream = new FileInputStream(picPath19);
                        picSize19 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath19, opts);
                        image_nineteen.setImageBitmap(bitmap);
                        imageBufferStr19 = bitmapToString(picPath19);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath19, imgName19, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath19));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Code 20 fills picPath20 and shows the photo in image_twelty.
            case REQUESTCODE20:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath20 = saveDir + "/" + imgName20;
                        FileInputStream inputStream = new FileInputStream(picPath20);
                        picSize20 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath20, opts);
                        image_twelty.setImageBitmap(bitmap);
                        imageBufferStr20 = bitmapToString(picPath20);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath20, imgName20, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath20));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Code 21 fills picPath21 and shows the photo in image_twelty_one.
            case REQUESTCODE21:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath21 = saveDir + "/" + imgName21;
                        FileInputStream inputStream = new FileInputStream(picPath21);
                        picSize21 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath21, opts);
                        image_twelty_one.setImageBitmap(bitmap);
                        imageBufferStr21 = bitmapToString(picPath21);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath21, imgName21, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath21));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Code 22 fills picPath22 and shows the photo in image_twelty_two.
            case REQUESTCODE22:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath22 = saveDir + "/" + imgName22;
                        FileInputStream inputStream = new FileInputStream(picPath22);
                        picSize22 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath22, opts);
                        image_twelty_two.setImageBitmap(bitmap);
                        imageBufferStr22 = bitmapToString(picPath22);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath22, imgName22, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath22));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Code 23 fills picPath23 and shows the photo in image_twelty_three.
            case REQUESTCODE23:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath23 = saveDir + "/" + imgName23;
                        FileInputStream inputStream = new FileInputStream(picPath23);
                        picSize23 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath23, opts);
                        image_twelty_three.setImageBitmap(bitmap);
                        imageBufferStr23 = bitmapToString(picPath23);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath23, imgName23, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath23));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Code 24 fills picPath24 and shows the photo in image_twelty_four.
            case REQUESTCODE24:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath24 = saveDir + "/" + imgName24;
                        FileInputStream inputStream = new FileInputStream(picPath24);
                        picSize24 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath24, opts);
                        image_twelty_four.setImageBitmap(bitmap);
                        imageBufferStr24 = bitmapToString(picPath24);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath24, imgName24, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath24));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Code 25, the last camera case, fills picPath25 and image_twelty_five.
            case REQUESTCODE25:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picPath25 = saveDir + "/" + imgName25;
                        FileInputStream inputStream = new FileInputStream(picPath25);
                        picSize25 = inputStream.available();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath25, opts);
                        image_twelty_five.setImageBitmap(bitmap);
                        imageBufferStr25 = bitmapToString(picPath25);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath25, imgName25, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath25));
                        intent1.setData(uri);
                        sendBroadcast(intent1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Gallery result for item one: the returned URI is queried for the DATA path and
            // DISPLAY_NAME, and the display name replaces imgName1, so the name sent by getSubmit
            // is the picked image's own name. No placeholder exists for a pick, so a cancelled
            // pick changes nothing.
            case REQUESTCODE1_1:
                if (resultCode == Activity.RESULT_OK) {
                    // The content URI of the chosen image; the returned intent is dereferenced
                    // directly on RESULT_OK.
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    // A two-column projection; a null cursor skips the whole case and leaves the
                    // item's earlier photo state in place.
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        // moveToFirst positions on the row for the picked image; the getString
                        // calls below read from that row.
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        // DATA holds a filesystem path, which decodeFile and bitmapToString need
                        // because both read by path rather than by URI.
                        picPath1 = cursor.getString(face);
                        imgName1 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath1, opts);
                        image_one.setImageBitmap(bitmap);
                        // Unlike the camera case, nothing is inserted into MediaStore or
                        // broadcast, because the image was chosen from that store.
                        imageBufferStr1 = bitmapToString(picPath1);
                    }
                }
                break;
            // Gallery result for item two, filling picPath2 and imgName2 from the cursor and
            // replacing image_two.
            case REQUESTCODE2_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath2 = cursor.getString(face);
                        imgName2 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath2, opts);
                        image_two.setImageBitmap(bitmap);
                        imageBufferStr2 = bitmapToString(picPath2);
                    }
                }
                break;
            // Gallery pick for item three into picPath3, imgName3 and image_three.
            case REQUESTCODE3_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath3 = cursor.getString(face);
                        imgName3 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath3, opts);
                        image_three.setImageBitmap(bitmap);
                        imageBufferStr3 = bitmapToString(picPath3);
                    }
                }
                break;
            // Gallery pick for item four into picPath4, imgName4 and image_four.
            case REQUESTCODE4_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath4 = cursor.getString(face);
                        imgName4 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath4, opts);
                        image_four.setImageBitmap(bitmap);
                        imageBufferStr4 = bitmapToString(picPath4);
                    }
                }
                break;
            // Gallery pick for item five into picPath5, imgName5 and image_five.
            case REQUESTCODE5_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath5 = cursor.getString(face);
                        imgName5 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath5, opts);
                        image_five.setImageBitmap(bitmap);
                        imageBufferStr5 = bitmapToString(picPath5);
                    }
                }
                break;
            // Gallery pick for item six into picPath6, imgName6 and image_six.
            case REQUESTCODE6_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath6 = cursor.getString(face);
                        imgName6 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath6, opts);
                        image_six.setImageBitmap(bitmap);
                        imageBufferStr6 = bitmapToString(picPath6);
                    }
                }
                break;
            // Gallery pick for item seven into picPath7, imgName7 and image_seven.
            case REQUESTCODE7_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath7 = cursor.getString(face);
                        imgName7 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath7, opts);
                        image_seven.setImageBitmap(bitmap);
                        imageBufferStr7 = bitmapToString(picPath7);
                    }
                }
                break;
            // Gallery pick for item eight into picPath8, imgName8 and image_eight.
            case REQUESTCODE8_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath8 = cursor.getString(face);
                        imgName8 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath8, opts);
                        image_eight.setImageBitmap(bitmap);
                        imageBufferStr8 = bitmapToString(picPath8);
                    }
                }
                break;
            // Gallery pick for item nine into picPath9, imgName9 and image_nine.
            case REQUESTCODE9_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath9 = cursor.getString(face);
                        imgName9 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath9, opts);
                        image_nine.setImageBitmap(bitmap);
                        imageBufferStr9 = bitmapToString(picPath9);
                    }
                }
                break;
            // Gallery pick for item ten into picPath10, imgName10 and image_ten.
            case REQUESTCODE10_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath10 = cursor.getString(face);
                        imgName10 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath10, opts);
                        image_ten.setImageBitmap(bitmap);
                        imageBufferStr10 = bitmapToString(picPath10);
                    }
                }
                break;
            // Gallery pick for item eleven into picPath11, imgName11 and image_eleven.
            case REQUESTCODE11_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath11 = cursor.getString(face);
                        imgName11 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath11, opts);
                        image_eleven.setImageBitmap(bitmap);
                        imageBufferStr11 = bitmapToString(picPath11);
                    }
                }
                break;
            // Gallery pick for item twelve into picPath12, imgName12 and image_twelve.
            case REQUESTCODE12_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath12 = cursor.getString(face);
                        imgName12 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath12, opts);
                        image_twelve.setImageBitmap(bitmap);
                        imageBufferStr12 = bitmapToString(picPath12);
                    }
                }
                break;
            // Gallery pick for item thirteen into picPath13, imgName13 and image_thirteen.
            case REQUESTCODE13_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath13 = cursor.getString(face);
                        imgName13 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath13, opts);
                        image_thirteen.setImageBitmap(bitmap);
                        imageBufferStr13 = bitmapToString(picPath13);
                    }
                }
                break;
            // Gallery pick for item fourteen into picPath14, imgName14 and image_fourteen.
            case REQUESTCODE14_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath14 = cursor.getString(face);
                        imgName14 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath14, opts);
                        image_fourteen.setImageBitmap(bitmap);
                        imageBufferStr14 = bitmapToString(picPath14);
                    }
                }
                break;
            // Gallery pick for item fifteen into picPath15, imgName15 and image_fifteen.
            case REQUESTCODE15_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath15 = cursor.getString(face);
                        imgName15 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath15, opts);
                        image_fifteen.setImageBitmap(bitmap);
                        imageBufferStr15 = bitmapToString(picPath15);
                    }
                }
                break;
            // Gallery pick for item sixteen into picPath16, imgName16 and image_sixteen.
            case REQUESTCODE16_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath16 = cursor.getString(face);
                        imgName16 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath16, opts);
                        image_sixteen.setImageBitmap(bitmap);
                        imageBufferStr16 = bitmapToString(picPath16);
                    }
                }
                break;
            // Gallery pick for item seventeen into picPath17, imgName17 and image_seventeen.
            case REQUESTCODE17_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath17 = cursor.getString(face);
                        imgName17 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath17, opts);
                        image_seventeen.setImageBitmap(bitmap);
                        imageBufferStr17 = bitmapToString(picPath17);
                    }
                }
                break;
            // Gallery pick for item 18 into picPath18, imgName18 and image_eightteen.
            case REQUESTCODE18_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath18 = cursor.getString(face);
                        imgName18 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath18, opts);
                        image_eightteen.setImageBitmap(bitmap);
                        imageBufferStr18 = bitmapToString(picPath18);
                    }
                }
                break;
            // Gallery pick for item nineteen into picPath19, imgName19 and image_nineteen.
            case REQUESTCODE19_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath19 = cursor.getString(face);
                        imgName19 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath19, opts);
                        image_nineteen.setImageBitmap(bitmap);
                        imageBufferStr19 = bitmapToString(picPath19);
                    }
                }
                break;
            // Code 120 fills picPath20 and imgName20 and shows the pick in image_twelty.
            case REQUESTCODE20_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath20 = cursor.getString(face);
                        imgName20 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath20, opts);
                        image_twelty.setImageBitmap(bitmap);
                        imageBufferStr20 = bitmapToString(picPath20);
                    }
                }
                break;
            // Code 121 fills picPath21 and imgName21 and shows the pick in image_twelty_one.
            case REQUESTCODE21_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath21 = cursor.getString(face);
                        imgName21 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath21, opts);
                        image_twelty_one.setImageBitmap(bitmap);
                        imageBufferStr21 = bitmapToString(picPath21);
                    }
                }
                break;
            // Code 122 fills picPath22 and imgName22 and shows the pick in image_twelty_two.
            case REQUESTCODE22_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath22 = cursor.getString(face);
                        imgName22 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath22, opts);
                        image_twelty_two.setImageBitmap(bitmap);
                        imageBufferStr22 = bitmapToString(picPath22);
                    }
                }
                break;
            // Code 123 fills picPath23 and imgName23 and shows the pick in image_twelty_three.
            case REQUESTCODE23_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath23 = cursor.getString(face);
                        imgName23 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath23, opts);
                        image_twelty_three.setImageBitmap(bitmap);
                        imageBufferStr23 = bitmapToString(picPath23);
                    }
                }
                break;
            // Code 124 fills picPath24 and imgName24 and shows the pick in image_twelty_four.
            case REQUESTCODE24_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath24 = cursor.getString(face);
                        imgName24 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath24, opts);
                        image_twelty_four.setImageBitmap(bitmap);
                        imageBufferStr24 = bitmapToString(picPath24);
                    }
                }
                break;
            // Code 125, the last gallery case, fills picPath25, imgName25 and image_twelty_five.
            case REQUESTCODE25_1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] imgNames = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, imgNames, null, null, null);
                    if (cursor != null) {
                        int face = cursor.getColumnIndexOrThrow(imgNames[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(face));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath25 = cursor.getString(face);
                        imgName25 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 10;
                        bitmap = BitmapFactory.decodeFile(picPath25, opts);
                        image_twelty_five.setImageBitmap(bitmap);
                        imageBufferStr25 = bitmapToString(picPath25);
                    }
                }
                break;
        }
    }

    /**
     * Receives the popup's chosen position and the field it was anchored to, writes the chosen
     * number into that field and recounts. Positions index string_list, whose entry 0 is the cap:
     * for a cap of 4, position 0 writes "4" and position 4 writes "0".
     */
    @Override
    public void onItemClick(int pos, EditText editText) {
        // The lower bound rejects negative positions before string_list is indexed.
        if (pos >= 0 && pos <= string_list.size()) {
            editText.setText(string_list.get(pos));
            // The total is recomputed from every field's text, so it also reflects any score
            // already changed through earlier popups.
            initTotal();
        }
    }

    /**
     * 将图片转换为String
     *
     * @param imgPath 图片所在路径
     * @return Base64 编码的字符串
     */
    private String bitmapToString(String imgPath) {
        // decodeBitmap shrinks the image first to keep the encoded text small; a null from it, for
        // a missing or unreadable file, makes this method return an empty string, which getSubmit
        // sends as an empty photo field.
        Bitmap bit = decodeBitmap(imgPath);
        if (bit == null) return "";

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 40 compresses the downsampled bitmap into the in-memory stream.
        bit.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] bytes = baos.toByteArray();
        // Base64 output is about four thirds of the byte count, so 30,000 JPEG bytes become 40,000
        // characters; DEFAULT also breaks the output with newlines, and neither ~ nor | can appear
        // in it.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Two-pass decode: the bounds pass reads only dimensions, and the second pass decodes pixels
     * with a sample size that keeps the longer side at or above 300. Example: 4000 by 3000 gives
     * scale 13.33, cast to 13, which the decoder rounds down to 8, producing 500 by 375; 600 by
     * 400 gives 2 and 300 by 200; 250 by 200 gives 0, raised to 1.
     */
    public Bitmap decodeBitmap(String imgPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight, which are -1 when the file cannot be decoded.
        BitmapFactory.decodeFile(imgPath, options);
        float realHeight = options.outHeight;
        float realWidth = options.outWidth;
        System.out.println("真实图片高度：" + realHeight + "宽度:" + realWidth);
        // The longer side sets the scale; since the sample size never exceeds longer side divided
        // by 300, the decoded longer side never falls below 300 for images at least that large.
        float scale = realHeight > realWidth ? realHeight / 300 : realWidth / 300;
        // The cast truncates toward zero, so a dimension of -1 gives a scale just below zero that
        // becomes 0.
        int sampleSize = (int) scale;
        // Sample sizes below 1 become 1, which decodes at full size.
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        // Reset so the second decodeFile returns pixels instead of only bounds again.
        options.inJustDecodeBounds = false;
        Bitmap mBitmap = BitmapFactory.decodeFile(imgPath, options);
        // A failed pixel decode returns null, which bitmapToString turns into an empty string.
        if (mBitmap == null) return null;
        // The decoded size is read only for the console message below.
        int destWidth = mBitmap.getWidth();
        int destHeight = mBitmap.getHeight();
        System.out.println("缩略图高度：" + destHeight + "宽度:" + destWidth);
        return mBitmap;
    }

}
