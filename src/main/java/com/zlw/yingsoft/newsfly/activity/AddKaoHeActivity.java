/*
 * Runs a 25-item scoring form: each item has a score field, a remark field, a preview image and a
 * tap target for attaching a camera or gallery photo, with a running total of the scores. onCreate
 * binds views, wires clicks, writes default scores and computes the first total; a score tap
 * offers options from the item's maximum down to 0, and a pick rewrites the field and the total.
 * Photo taps launch activities under item-specific request codes that onActivityResult routes back
 * into that item's path, name, preview and Base64 fields. Submit joins all items into one
 * delimited string and sends it with the assessed person and address.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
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

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KaoHeEntity;
import com.zlw.yingsoft.newsfly.entity.UserBeiKaoHeEntity;
import com.zlw.yingsoft.newsfly.network.BbsStaffGetRequest;
import com.zlw.yingsoft.newsfly.network.PiptbAZKHAddRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.shigong.upload.AbstractSpinerAdapter;
import com.zlw.yingsoft.newsfly.shigong.upload.SpinerPopWindow;
import com.zlw.yingsoft.newsfly.shigong.upload.UserKaoHeAbstractSpinerAdapter;
import com.zlw.yingsoft.newsfly.shigong.upload.UserKaoHeSpinerPopWindow;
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

/*
 * 在线考核上传页面
 */
public class AddKaoHeActivity extends BaseActivity implements View.OnClickListener,UserKaoHeAbstractSpinerAdapter.IOnItemSelectListener ,AbstractSpinerAdapter.IOnItemSelectListener{

    /**
     * reback closes the page without any confirmation; submit first runs the two required-field
     * checks in onClick and only then calls getSubmit.
     */
    private Button reback,submit;                                                                                                                                                                                                             //按钮
    /**
     * edit_beikaohe is filled from the staff pop-up through onItemClick(int), and its displayed
     * text is what getSubmit passes to the request; install_adress is typed freely and goes out as
     * the last request argument. Submission is refused while either one is empty.
     */
    private EditText edit_beikaohe,install_adress;                                                                                                                                                                                            //被考核人，安装地址
    /**
     * Score fields for the 25 items, in the same order as request codes 1 to 25. Each holds a
     * whole-number string: initdata writes the default, and onItemClick(int, EditText) replaces it
     * with a pick from 0 up to that item's maximum, which initTotal then parses.
     */
    private EditText one,two,three,four,five,six,seven,eight,nine,ten,eleven,twelve,thirteen,fourteen,fifteen,sixteen,seventeen,eightteen,nineteen,twelty,twelty_one,twelty_two,twelty_three,twelty_four,twelty_five;  //各分类要求评分
    /**
     * Remark fields, one per item; getSubmit copies their text unchanged into the second '~' part
     * of that item's segment, and nothing else reads or checks them.
     */
    private EditText one_beizhu,two_beizhu,three_beizhu,four_beizhu,five_beizhu,six_beizhu,seven_beizhu,eight_beizhu,nine_beizhu,ten_beizhu,eleven_beizhu,twelve_beizhu,thirteen_beizhu,fourteen_beizhu,fifteen_beizhu,sixteen_beizhu,seventeen_beizhu,eightteen_beizhu,nineteen_beizhu,twelty_beizhu,twelty_one_beizhu,twelty_two_beizhu,twelty_three_beizhu,twelty_four_beizhu,twelty_five_beizhu;   //各分类备注
    /**
     * Preview slots that onActivityResult fills with a reduced decode of the chosen photo; they
     * are only displayed, and submission reads the imageBufferStr fields instead of these views.
     */
    private ImageView image_one,image_two,image_three,image_four,image_five,image_six,image_seven,image_eight,image_nine,image_ten,image_eleven,image_twelve,image_thirteen,image_fourteen,image_fifteen,image_sixteen,image_seventeen,image_eightteen,image_nineteen,image_twelty,image_twelty_one,image_twelty_two,image_twelty_three,image_twelty_four,image_twelty_five; //各分类图片
    /**
     * Photo tap targets; each one opens the shared builder's dialog with camera, gallery and
     * cancel buttons bound to that item's name field and request-code pair.
     */
    private TextView text_one,text_two,text_three,text_four,text_five,text_six,text_seven,text_eight,text_nine,text_ten,text_eleven,text_twelve,text_thirteen,text_fourteen,text_fifteen,text_sixteen,text_seventeen,text_eightteen,text_nineteen,text_twelty,text_twelty_one,text_twelty_two,text_twelty_three,text_twelty_four,text_twelty_five; //各分类拍照按钮
    /**
     * Shows the sum of all 25 scores followed by the unit text; initTotal rewrites it at start-up
     * and again after every score pick.
     */
    private TextView total;  //总分
    /**
     * Staff pop-up, built once in initview with this activity as its listener, so a selection
     * arrives in onItemClick(int); it is refilled from userlist before each showing.
     */
    private  UserKaoHeSpinerPopWindow kaoHeSpinerPopWindow;                //在线考核拉开列表
    /**
     * Score pop-up, replaced by a new instance on every score tap so that it is anchored to the
     * tapped field; its selection arrives in onItemClick(int, EditText) together with that field.
     */
    private  SpinerPopWindow popWindow;                // 打分表拉开列表
    /**
     * Options shown in the current score pop-up, highest first; onItemClick(int, EditText) indexes
     * into it, so it must still be the list built by the most recent getEditClick when a pick
     * arrives.
     */
    private ArrayList<String> string_list;   //分值选项集合
    /**
     * Cached staff list; an empty list means nothing is loaded, so tapping the name field fetches
     * it. A fetch that returns no entries leaves it empty, and the next tap fetches again.
     */
    private ArrayList<UserBeiKaoHeEntity> userlist = new ArrayList<UserBeiKaoHeEntity>();    //拉列表集合
    /**
     * Staff number of the person last picked in the staff pop-up; it stays null until a pick is
     * made.
     */
    private String userStaffNo;          //被考核人员编号
    /**
     * Progress indicator shown while a staff-list or submit request is in flight and dismissed in
     * both the success and the error callback.
     */
    private ProgressDialog dialog;   //加载动画
    /**
     * Directory that camera shots are written to, evaluated once when the activity object is
     * constructed; each camera result rebuilds the photo path as this directory plus '/' plus the
     * item's generated file name.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";  //拍照的存储路径
    /**
     * Target of the most recent camera launch, shared by all 25 items; a camera result other than
     * RESULT_OK deletes whichever file this points to at that moment.
     */
    private File file;      //拍照保存的文件
    /**
     * Request codes come in pairs per item: n from 1 to 25 for the camera and 100 + n for the
     * gallery, so the first item uses 1 and 101. All 50 values are distinct, which is what lets
     * onActivityResult route each result to the right item.
     */
    private final static int REQUESTCODE1 = 1;   //打开照相机以及照相
    /**
     * Gallery twin of REQUESTCODE1; its result takes the path and name from the media store
     * instead of from a file this class created.
     */
    private final static int REQUESTCODE1_1 = 101;   //打开相册以及照相
    /**
     * Absolute path of each item's chosen photo: for a camera shot saveDir + '/' + imgName, for a
     * gallery pick the media store's DATA column. Both previews and bitmapToString decode from
     * this path.
     */
    private String picPath1,picPath2,picPath3,picPath4,picPath5,picPath6,picPath7,picPath8,picPath9,picPath10,picPath11,picPath12,picPath13,picPath14,picPath15,picPath16,picPath17,picPath18,picPath19,picPath20,picPath21,picPath22,picPath23,picPath24,picPath25;  //图片存取路径
    /**
     * Byte count reported by available() on the camera file's stream; only the camera branches set
     * it, and for items 1 to 6 the value is also written to the log.
     */
    private int picSize1,picSize2,picSize3,picSize4,picSize5,picSize6,picSize7, picSize8, picSize9, picSize10, picSize11,picSize12,picSize13,picSize14,picSize15,picSize16,picSize17, picSize18, picSize19, picSize20, picSize21, picSize22, picSize23,picSize24, picSize25;  //图片大小
    /**
     * Produces camera file names of the form IMG_yyyyMMdd_HHmmss.jpg, built from the current time
     * at the moment the camera button is pressed, with one-second resolution.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");   //时间格式
    /**
     * File name of each item's photo: generated from the time for a camera shot, or the media
     * store's DISPLAY_NAME for a gallery pick. It stays null until a photo is chosen, and string
     * concatenation in getSubmit then writes the four characters null as the fourth part.
     */
    private String imgName1,imgName2,imgName3,imgName4,imgName5,imgName6,imgName7,imgName8,imgName9,imgName10,imgName11,imgName12,imgName13,imgName14,imgName15,imgName16,imgName17,imgName18,imgName19,imgName20,imgName21,imgName22,imgName23,imgName24,imgName25;  //图片名称
    /**
     * Base64 text of each item's compressed photo, produced by bitmapToString; the empty default
     * means no photo, and a photo that cannot be decoded also yields empty text, so getSubmit then
     * sends an empty third part.
     */
    private String imageBufferStr1 = "";  //图片的Base64字符串
    private String imageBufferStr2 = "";
    private String imageBufferStr3 = "";
    private String imageBufferStr4 = "";
    private String imageBufferStr5 = "";
    private String imageBufferStr6 = "";
    private String imageBufferStr7 = "";
    private String imageBufferStr8 = "";
    private String imageBufferStr9 = "";
    private String imageBufferStr10 = "";
    private String imageBufferStr11 = "";
    private String imageBufferStr12 = "";
    private String imageBufferStr13 = "";
    private String imageBufferStr14 = "";
    private String imageBufferStr15 = "";
    private String imageBufferStr16 = "";
    private String imageBufferStr17 = "";
    private String imageBufferStr18 = "";
    private String imageBufferStr19 = "";
    private String imageBufferStr20 = "";
    private String imageBufferStr21 = "";
    private String imageBufferStr22 = "";
    private String imageBufferStr23 = "";
    private String imageBufferStr24 = "";
    private String imageBufferStr25 = "";
    /**
     * One builder shared by all 25 photo targets; every tap overwrites its three buttons before
     * create(), so each dialog carries the listeners of the target that opened it.
     */
    private AlertDialog.Builder builder;  //提示框展示
    /**
     * Parsed copies of the 25 scores, written only by initTotal and used only to form the
     * displayed total.
     */
    private int oneValue,twoValue,threeValue,fourValue,fiveValue,sixValue,sevenValue,eightValue,nineValue,tenValue,elevenValue,twelveValue,thirteenValue,fourteenValue,fifteenValue,sixteenValue,seventeenValue,eightteenValue,nineteenValue,tweltyValue,tweltyOneValue,tweltyTwoValue,tweltyThreeValue,tweltyFourValue,tweltyFiveValue;  //编辑框中的数值

    /**
     * Item two (field two, maximum 6): 2 routes a camera result and 102 a gallery result into
     * picPath2, imgName2, image_two and imageBufferStr2.
     */
    private static final int REQUESTCODE2 = 2;   //打开照相机以及照相
    private static final int REQUESTCODE2_1 = 102;   //打开相册以及照相

    /**
     * Item three (field three, maximum 3): 3 is its camera code and 103 its gallery code, both
     * landing in picPath3, imgName3, image_three and imageBufferStr3.
     */
    private static final int REQUESTCODE3 = 3;   //打开照相机以及照相
    private static final int REQUESTCODE3_1 = 103;   //打开相册以及照相

    /**
     * Item four (field four, maximum 6): camera 4 and gallery 104 fill the slots numbered 4 and
     * the image_four preview.
     */
    private static final int REQUESTCODE4 = 4;   //打开照相机以及照相
    private static final int REQUESTCODE4_1 = 104;   //打开相册以及照相

    /**
     * Item five (field five, maximum 3): camera 5, gallery 105, results stored in the fields
     * numbered 5 and shown in image_five.
     */
    private static final int REQUESTCODE5 = 5;   //打开照相机以及照相
    private static final int REQUESTCODE5_1 = 105;   //打开相册以及照相

    /**
     * Item six (field six, maximum 4): camera 6 and gallery 106; this is the last item whose
     * camera branch logs the photo size.
     */
    private static final int REQUESTCODE6 = 6;   //打开照相机以及照相
    private static final int REQUESTCODE6_1 = 106;   //打开相册以及照相

    /**
     * Item seven (field seven, maximum 6): camera 7 and gallery 107 route into the fields numbered
     * 7 and image_seven.
     */
    private static final int REQUESTCODE7 = 7;   //打开照相机以及照相
    private static final int REQUESTCODE7_1 = 107;   //打开相册以及照相

    /**
     * Item eight (field eight, maximum 3): camera 8, gallery 108, stored in picPath8, imgName8 and
     * imageBufferStr8.
     */
    private static final int REQUESTCODE8 = 8;   //打开照相机以及照相
    private static final int REQUESTCODE8_1 = 108;   //打开相册以及照相

    /**
     * Item nine (field nine, maximum 4): camera 9 and gallery 109 route into the fields numbered 9
     * and image_nine.
     */
    private static final int REQUESTCODE9 = 9;   //打开照相机以及照相
    private static final int REQUESTCODE9_1 = 109;   //打开相册以及照相

    /**
     * Item ten (field ten, maximum 4): camera 10 and gallery 110 fill picPath10, imgName10,
     * image_ten and imageBufferStr10.
     */
    private static final int REQUESTCODE10= 10;   //打开照相机以及照相
    private static final int REQUESTCODE10_1 = 110;   //打开相册以及照相

    /**
     * Item eleven (field eleven, maximum 4): camera 11, gallery 111, shown in image_eleven.
     */
    private static final int REQUESTCODE11= 11;   //打开照相机以及照相
    private static final int REQUESTCODE11_1 = 111;   //打开相册以及照相

    /**
     * Item twelve (field twelve, maximum 3): camera 12 and gallery 112 route into the fields
     * numbered 12.
     */
    private static final int REQUESTCODE12 = 12;   //打开照相机以及照相
    private static final int REQUESTCODE12_1 = 112;   //打开相册以及照相

    /**
     * Item thirteen (field thirteen, maximum 6): camera 13 and gallery 113 fill the fields
     * numbered 13 and image_thirteen.
     */
    private static final int REQUESTCODE13 = 13;   //打开照相机以及照相
    private static final int REQUESTCODE13_1 = 113;   //打开相册以及照相

    /**
     * Item fourteen (field fourteen, maximum 4): camera 14, gallery 114, stored in the fields
     * numbered 14.
     */
    private static final int REQUESTCODE14 = 14;   //打开照相机以及照相
    private static final int REQUESTCODE14_1 = 114;   //打开相册以及照相

    /**
     * Item fifteen (field fifteen, maximum 6): camera 15 and gallery 115 route into image_fifteen
     * and the fields numbered 15.
     */
    private static final int REQUESTCODE15 = 15;   //打开照相机以及照相
    private static final int REQUESTCODE15_1 = 115;   //打开相册以及照相

    /**
     * Item sixteen (field sixteen, maximum 3): camera 16 and gallery 116 fill the fields numbered
     * 16.
     */
    private static final int REQUESTCODE16 = 16;   //打开照相机以及照相
    private static final int REQUESTCODE16_1 = 116;   //打开相册以及照相

    /**
     * Item seventeen (field seventeen, maximum 3): camera 17 and gallery 117, shown in
     * image_seventeen.
     */
    private static final int REQUESTCODE17 = 17;   //打开照相机以及照相
    private static final int REQUESTCODE17_1 = 117;   //打开相册以及照相

    /**
     * Field eightteen (maximum 2): camera 18 and gallery 118 route into picPath18, imgName18,
     * image_eightteen and imageBufferStr18.
     */
    private static final int REQUESTCODE18 = 18;   //打开照相机以及照相
    private static final int REQUESTCODE18_1 = 118;   //打开相册以及照相

    /**
     * Item nineteen (field nineteen, maximum 4): camera 19, gallery 119, stored in the fields
     * numbered 19.
     */
    private static final int REQUESTCODE19 = 19;   //打开照相机以及照相
    private static final int REQUESTCODE19_1 = 119;   //打开相册以及照相

    /**
     * Field twelty (maximum 4): camera 20 and gallery 120 route into the fields numbered 20 and
     * image_twelty.
     */
    private static final int REQUESTCODE20 = 20;   //打开照相机以及照相
    private static final int REQUESTCODE20_1 = 120;   //打开相册以及照相

    /**
     * Field twelty_one (maximum 2): camera 21 and gallery 121 fill the fields numbered 21 and
     * image_twelty_one.
     */
    private static final int REQUESTCODE21 = 21;   //打开照相机以及照相
    private static final int REQUESTCODE21_1 = 121;   //打开相册以及照相

    /**
     * Field twelty_two (maximum 4): camera 22 and gallery 122 route into the fields numbered 22.
     */
    private static final int REQUESTCODE22 = 22;   //打开照相机以及照相
    private static final int REQUESTCODE22_1 = 122;   //打开相册以及照相

    /**
     * Field twelty_three (maximum 2): camera 23 and gallery 123 fill image_twelty_three and the
     * fields numbered 23.
     */
    private static final int REQUESTCODE23 = 23;   //打开照相机以及照相
    private static final int REQUESTCODE23_1 = 123;   //打开相册以及照相

    /**
     * Field twelty_four (maximum 4): camera 24 and gallery 124 route into the fields numbered 24.
     */
    private static final int REQUESTCODE24 = 24;   //打开照相机以及照相
    private static final int REQUESTCODE24_1 = 124;   //打开相册以及照相

    /**
     * Field twelty_five (maximum 6): camera 25 and gallery 125, the highest pair, fill the fields
     * numbered 25 and image_twelty_five.
     */
    private static final int REQUESTCODE25 = 25;   //打开照相机以及照相
    private static final int REQUESTCODE25_1 = 125;   //打开相册以及照相


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout whose ids the findViewById calls in initview look up; it must come
        // before any of those calls.
        setContentView(R.layout.add_kaohe_layout);
        // Order matters: views must be bound before listeners are attached, and initdata must fill
        // every score field before initTotal parses them, because Integer.parseInt on an empty
        // field throws NumberFormatException.
        initview();           //实例化控件
        initLitense();            //添加监听
        initdata();               //添加默认分值
        initTotal();                   //添加总和事件
    }

    //添加监听
    private void initLitense(){
        // Only the two buttons, the name field, the 25 score fields and the 25 photo targets get
        // click handling; remarks, address and previews do not, so all routing happens in the
        // single onClick switch.
        reback.setOnClickListener(this);
        submit.setOnClickListener(this);
        edit_beikaohe.setOnClickListener(this);
        // Score fields get a click handler rather than a text watcher, so the total follows pop-up
        // picks; text typed straight into a field is only counted when a later pick makes
        // initTotal re-read every field.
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
        // Photo targets, each resolved in onClick to its own name field and request-code pair.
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

    //实例化控件
    private void initview(){
         // Progress indicator created before anything else so it exists before any request can
         // start; getUserList and getSubmit show and dismiss it.
         dialog = ProgressDialog.showDialog(this);
         // Each cast must match the view type declared in add_kaohe_layout for that id; a mismatch
         // fails here at start-up with ClassCastException.
         reback = (Button)findViewById(R.id.reback);
         submit = (Button)findViewById(R.id.submit);
         edit_beikaohe = (EditText)findViewById(R.id.edit_beikaohe);
         install_adress = (EditText)findViewById(R.id.install_adress);
         // Score fields, later read as text by initTotal and getSubmit and written by initdata and
         // the score pop-up.
         one = (EditText)findViewById(R.id.one);
         two = (EditText)findViewById(R.id.two);
         three = (EditText)findViewById(R.id.three);
         four = (EditText)findViewById(R.id.four);
         five = (EditText)findViewById(R.id.five);
         six = (EditText)findViewById(R.id.six);
         seven = (EditText)findViewById(R.id.seven);
         eight = (EditText)findViewById(R.id.eight);
         nine = (EditText)findViewById(R.id.nine);
         ten = (EditText)findViewById(R.id.ten);
         eleven = (EditText)findViewById(R.id.eleven);
         twelve = (EditText)findViewById(R.id.twelve);
         thirteen = (EditText)findViewById(R.id.thirteen);
         fourteen = (EditText)findViewById(R.id.fourteen);
         fifteen = (EditText)findViewById(R.id.fifteen);
         sixteen = (EditText)findViewById(R.id.sixteen);
         seventeen = (EditText)findViewById(R.id.seventeen);
         eightteen = (EditText)findViewById(R.id.eightteen);
         nineteen = (EditText)findViewById(R.id.nineteen);
         twelty = (EditText)findViewById(R.id.twelty);
         twelty_one = (EditText)findViewById(R.id.twelty_one);
         twelty_two = (EditText)findViewById(R.id.twelty_two);
         twelty_three = (EditText)findViewById(R.id.twelty_three);
         twelty_four = (EditText)findViewById(R.id.twelty_four);
         twelty_five = (EditText)findViewById(R.id.twelty_five);
         // Remark fields, read only when getSubmit assembles the payload.
         one_beizhu = (EditText)findViewById(R.id.one_beizhu);
         two_beizhu = (EditText)findViewById(R.id.two_beizhu);
         three_beizhu = (EditText)findViewById(R.id.three_beizhu);
         four_beizhu = (EditText)findViewById(R.id.four_beizhu);
         five_beizhu = (EditText)findViewById(R.id.five_beizhu);
         six_beizhu = (EditText)findViewById(R.id.six_beizhu);
         seven_beizhu = (EditText)findViewById(R.id.seven_beizhu);
         eight_beizhu = (EditText)findViewById(R.id.eight_beizhu);
         nine_beizhu = (EditText)findViewById(R.id.nine_beizhu);
         ten_beizhu = (EditText)findViewById(R.id.ten_beizhu);
         eleven_beizhu = (EditText)findViewById(R.id.eleven_beizhu);
         twelve_beizhu = (EditText)findViewById(R.id.twelve_beizhu);
         thirteen_beizhu = (EditText)findViewById(R.id.thirteen_beizhu);
         fourteen_beizhu = (EditText)findViewById(R.id.fourteen_beizhu);
         fifteen_beizhu = (EditText)findViewById(R.id.fifteen_beizhu);
         sixteen_beizhu = (EditText)findViewById(R.id.sixteen_beizhu);
         seventeen_beizhu = (EditText)findViewById(R.id.seventeen_beizhu);
         eightteen_beizhu = (EditText)findViewById(R.id.eightteen_beizhu);
         nineteen_beizhu = (EditText)findViewById(R.id.nineteen_beizhu);
         twelty_beizhu = (EditText)findViewById(R.id.twelty_beizhu);
         twelty_one_beizhu = (EditText)findViewById(R.id.twelty_one_beizhu);
         twelty_two_beizhu = (EditText)findViewById(R.id.twelty_two_beizhu);
         twelty_three_beizhu = (EditText)findViewById(R.id.twelty_three_beizhu);
         twelty_four_beizhu = (EditText)findViewById(R.id.twelty_four_beizhu);
         twelty_five_beizhu = (EditText)findViewById(R.id.twelty_five_beizhu);
         // Preview slots, written only by onActivityResult after a photo is chosen.
         image_one = (ImageView)findViewById(R.id.image_one);
         image_two = (ImageView)findViewById(R.id.image_two);
         image_three = (ImageView)findViewById(R.id.image_three);
         image_four = (ImageView)findViewById(R.id.image_four);
         image_five = (ImageView)findViewById(R.id.image_five);
        image_six = (ImageView)findViewById(R.id.image_six);
        image_seven = (ImageView)findViewById(R.id.image_seven);
        image_eight = (ImageView)findViewById(R.id.image_eight);
        image_nine = (ImageView)findViewById(R.id.image_nine);
        image_ten = (ImageView)findViewById(R.id.image_ten);
        image_eleven = (ImageView)findViewById(R.id.image_eleven);
        image_twelve = (ImageView)findViewById(R.id.image_twelve);
        image_thirteen = (ImageView)findViewById(R.id.image_thirteen);
        image_fourteen = (ImageView)findViewById(R.id.image_fourteen);
        image_fifteen = (ImageView)findViewById(R.id.image_fifteen);
        image_sixteen = (ImageView)findViewById(R.id.image_sixteen);
        image_seventeen = (ImageView)findViewById(R.id.image_seventeen);
        image_eightteen = (ImageView)findViewById(R.id.image_eightteen);
        image_nineteen = (ImageView)findViewById(R.id.image_nineteen);
        image_twelty = (ImageView)findViewById(R.id.image_twelty);
        image_twelty_one = (ImageView)findViewById(R.id.image_twelty_one);
        image_twelty_two = (ImageView)findViewById(R.id.image_twelty_two);
        image_twelty_three = (ImageView)findViewById(R.id.image_twelty_three);
        image_twelty_four = (ImageView)findViewById(R.id.image_twelty_four);
        image_twelty_five = (ImageView)findViewById(R.id.image_twelty_five);
        // Photo targets whose ids are the onClick cases that open the camera-or-gallery dialog.
        text_one = (TextView)findViewById(R.id.text_one);
        text_two = (TextView)findViewById(R.id.text_two);
        text_three = (TextView)findViewById(R.id.text_three);
        text_four = (TextView)findViewById(R.id.text_four);
        text_five = (TextView)findViewById(R.id.text_five);
        text_six = (TextView)findViewById(R.id.text_six);
        text_seven = (TextView)findViewById(R.id.text_seven);
        text_eight = (TextView)findViewById(R.id.text_eight);
        text_nine = (TextView)findViewById(R.id.text_nine);
        text_ten = (TextView)findViewById(R.id.text_ten);
        text_eleven = (TextView)findViewById(R.id.text_eleven);
        text_twelve = (TextView)findViewById(R.id.text_twelve);
        text_thirteen = (TextView)findViewById(R.id.text_thirteen);
        text_fourteen = (TextView)findViewById(R.id.text_fourteen);
        text_fifteen = (TextView)findViewById(R.id.text_fifteen);
        text_sixteen = (TextView)findViewById(R.id.text_sixteen);
        text_seventeen = (TextView)findViewById(R.id.text_seventeen);
        text_eightteen = (TextView)findViewById(R.id.text_eightteen);
        text_nineteen = (TextView)findViewById(R.id.text_nineteen);
        text_twelty = (TextView)findViewById(R.id.text_twelty);
        text_twelty_one = (TextView)findViewById(R.id.text_twelty_one);
        text_twelty_two = (TextView)findViewById(R.id.text_twelty_two);
        text_twelty_three = (TextView)findViewById(R.id.text_twelty_three);
        text_twelty_four = (TextView)findViewById(R.id.text_twelty_four);
        text_twelty_five = (TextView)findViewById(R.id.text_twelty_five);
        // Total label that initTotal rewrites; it has no listener of its own.
        total = (TextView)findViewById(R.id.total);
        // Built once here; setItemListener(this) makes the staff pick arrive in onItemClick(int).
        kaoHeSpinerPopWindow = new UserKaoHeSpinerPopWindow(this);   //在线考核拉开列表
        kaoHeSpinerPopWindow.setItemListener(this);
        // Single builder reused by every photo tap; onClick resets its buttons each time before
        // creating a dialog.
        builder = new AlertDialog.Builder(this);

    }

    //初始化各分类分值
    private void initdata(){
        // Each default equals the maximum that onClick passes to getEditClick for the same field,
        // so the form starts at full marks: 4+6+3+6+3+4+6+3+4+4+4+3+6+4+6+3+3+2+4+4+2+4+2+4+6 =
        // 100.
        one.setText("4");
        two.setText("6");
        three.setText("3");
        four.setText("6");
        five.setText("3");
        six.setText("4");
        seven.setText("6");
        eight.setText("3");
        nine.setText("4");
        ten.setText("4");
        eleven.setText("4");
        twelve.setText("3");
        thirteen.setText("6");
        fourteen.setText("4");
        fifteen.setText("6");
        sixteen.setText("3");
        seventeen.setText("3");
        // eightteen, twelty_one and twelty_three carry the lowest maximum, 2; two, four, seven,
        // thirteen, fifteen and twelty_five carry the highest, 6.
        eightteen.setText("2");
        nineteen.setText("4");
        twelty.setText("4");
        twelty_one.setText("2");
        twelty_two.setText("4");
        twelty_three.setText("2");
        twelty_four.setText("4");
        twelty_five.setText("6");

    }

    //总分事件
    private void initTotal(){
        // Re-reads all 25 fields on every call rather than adjusting by a difference, so the total
        // reflects exactly what the fields show at that moment. parseInt throws on empty or
        // non-digit text, which is why this runs only after initdata and after pop-up picks that
        // write digit strings.
        oneValue = Integer.parseInt(one.getText().toString());
        twoValue = Integer.parseInt(two.getText().toString());
        threeValue = Integer.parseInt(three.getText().toString());
        fourValue = Integer.parseInt(four.getText().toString());
        fiveValue = Integer.parseInt(five.getText().toString());
        sixValue = Integer.parseInt(six.getText().toString());
        sevenValue = Integer.parseInt(seven.getText().toString());
        eightValue = Integer.parseInt(eight.getText().toString());
        nineValue = Integer.parseInt(nine.getText().toString());
        tenValue =  Integer.parseInt(ten.getText().toString());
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


        // Java evaluates + left to right, so the 25 ints are added numerically before the string
        // literal turns the result into text; with the defaults this shows 100 followed by three
        // spaces and the unit. Picking 3 for the first field afterwards shows 99.
        total.setText(oneValue+twoValue+threeValue+fourValue+fiveValue+sixValue+sevenValue+eightValue+nineValue+tenValue+elevenValue+twelveValue+thirteenValue+fourteenValue+fifteenValue+sixteenValue+seventeenValue+eightteenValue+nineteenValue+tweltyValue+tweltyOneValue+tweltyTwoValue+tweltyThreeValue+tweltyFourValue+tweltyFiveValue+"   分");   //总分

    }


    //点击事件
    @Override
    public void onClick(View v) {
        // Single dispatcher for every registered view; an id not listed here falls through with no
        // effect.
        switch (v.getId()){
            case R.id.reback:
                // Closes the page; scores, remarks and photos not yet submitted are discarded with
                // it.
                finish();
                break;
            case R.id.edit_beikaohe:
                // Loads the staff list on first use; once userlist has entries, later taps reuse
                // the cache and show the pop-up immediately at the name field's width, without a
                // network call.
                if(userlist.size() == 0 ){
                    getUserList();
                }else{
                    kaoHeSpinerPopWindow.refreshData(userlist,0);
                    kaoHeSpinerPopWindow.setWidth(edit_beikaohe.getWidth());
                    kaoHeSpinerPopWindow.showAsDropDown(edit_beikaohe);
                }
                break;
            case R.id.submit:
                // Submission goes ahead only when ValidateUtil.isNull reports neither the name
                // text nor the address text as empty; scores, remarks and photos are not checked
                // here.
                if(ValidateUtil.isNull(edit_beikaohe.getText().toString())){
                    showToast("请输入被考核人！");
                }else if(ValidateUtil.isNull(install_adress.getText().toString())){
                    showToast("请输入安装地址！");
                }else{
                    getSubmit();
                }

                break;
            // Each score field passes its own maximum, identical to its initdata default;
            // getEditClick turns 4 into the options 4, 3, 2, 1, 0.
            case R.id.one:
                getEditClick(one,4);
                break;
            case R.id.two:
                // A maximum of 6 yields seven options, 6 down to 0.
                getEditClick(two,6);
                break;
            case R.id.three:
                // A maximum of 3 yields four options: 3, 2, 1 and 0.
                getEditClick(three,3);
                break;
            case R.id.four:
                getEditClick(four,6);
                break;
            case R.id.five:
                getEditClick(five,3);
                break;
            case R.id.six:
                getEditClick(six,4);
                break;
            case R.id.seven:
                getEditClick(seven,6);
                break;
            case R.id.eight:
                getEditClick(eight,3);
                break;
            case R.id.nine:
                getEditClick(nine,4);
                break;
            case R.id.ten:
                getEditClick(ten,4);
                break;
            case R.id.eleven:
                getEditClick(eleven,4);
                break;
            case R.id.twelve:
                getEditClick(twelve,3);
                break;
            case R.id.thirteen:
                getEditClick(thirteen,6);
                break;
            case R.id.fourteen:
                getEditClick(fourteen,4);
                break;
            case R.id.fifteen:
                getEditClick(fifteen,6);
                break;
            case R.id.sixteen:
                getEditClick(sixteen,3);
                break;
            case R.id.seventeen:
                getEditClick(seventeen,3);
                break;
            case R.id.eightteen:
                // A maximum of 2 yields only 2, 1 and 0, the shortest option list in the form.
                getEditClick(eightteen,2);
                break;
            case R.id.nineteen:
                getEditClick(nineteen,4);
                break;
            case R.id.twelty:
                getEditClick(twelty,4);
                break;
            case R.id.twelty_one:
                getEditClick(twelty_one,2);
                break;
            case R.id.twelty_two:
                getEditClick(twelty_two,4);
                break;
            case R.id.twelty_three:
                getEditClick(twelty_three,2);
                break;
            case R.id.twelty_four:
                getEditClick(twelty_four,4);
                break;
            case R.id.twelty_five:
                // The last score field, maximum 6, like two, four, seven, thirteen and fifteen.
                getEditClick(twelty_five,6);
                break;
            // Opens the three-button dialog for item one. The buttons are assigned on the shared
            // builder at this moment, so they capture item one's imgName1 and request codes 1 and
            // 101.
            case R.id.text_one:
                // Camera path: creates an empty target file first, then asks the camera to write
                // into it through EXTRA_OUTPUT, so the result handler can find the shot again by
                // rebuilding the path from imgName1.
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {   //拍照
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        // The name is fixed when the button is pressed and read back in
                        // onActivityResult to locate the shot.
                        imgName1 = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName1);
                        try {
                            // A failure to create the file is only printed; the camera is still
                            // launched with the same Uri.
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Uri.fromFile gives a file Uri pointing into saveDir, which the camera
                        // app is asked to write the full-size shot to.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        // Request code 1 tells onActivityResult to fill item one's fields.
                        startActivityForResult(intent, REQUESTCODE1);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {  //选择手机照片
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Gallery path: picks from external media images; the result handler reads
                        // only data.getData(), not any bitmap returned in the intent.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        // Code 101 routes the pick to item one's gallery branch.
                        startActivityForResult(intent, REQUESTCODE1_1);
                    }
                });
                // A null listener makes the cancel button simply close the dialog.
                builder.setPositiveButton("取消", null);
                // A new dialog is created from the builder on every tap, carrying the buttons just
                // assigned.
                builder.create().show();
                break;
            // Item two: the same dialog as item one, but the camera button names imgName2 and
            // launches with code 2, and the gallery button uses 102.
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
                        startActivityForResult(intent,REQUESTCODE2);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE2_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item three: the camera writes imgName3 under code 3 and the gallery uses 103; the
            // shared file field now points at this item's target until the next camera launch.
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
                        startActivityForResult(intent,REQUESTCODE3);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE3_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item four: camera code 4 with imgName4, gallery code 104; both results end up in the
            // fields numbered 4.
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
                        startActivityForResult(intent,REQUESTCODE4);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE4_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item five: camera code 5 with imgName5, gallery code 105.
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
                        startActivityForResult(intent,REQUESTCODE5);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE5_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item six: camera code 6 with imgName6, gallery code 106; the result handler for code
            // 6 also logs the photo size.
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
                        startActivityForResult(intent,REQUESTCODE6);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE6_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item seven: camera code 7 with imgName7, gallery code 107; its camera result no
            // longer logs the size.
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
                        startActivityForResult(intent,REQUESTCODE7);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE7_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item eight: camera code 8 with imgName8, gallery code 108.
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
                        startActivityForResult(intent,REQUESTCODE8);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE8_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item nine: camera code 9 with imgName9, gallery code 109.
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
                        startActivityForResult(intent,REQUESTCODE9);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE9_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item ten: camera code 10 with imgName10, gallery code 110; the codes keep the rule
            // that the gallery code is 100 more than the camera code.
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
                        startActivityForResult(intent,REQUESTCODE10);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE10_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item eleven: camera code 11 with imgName11, gallery code 111.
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
                        startActivityForResult(intent,REQUESTCODE11);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE11_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item twelve: camera code 12 with imgName12, gallery code 112.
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
                        startActivityForResult(intent,REQUESTCODE12);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE12_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item thirteen: camera code 13 with imgName13, gallery code 113.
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
                        startActivityForResult(intent,REQUESTCODE13);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE13_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item fourteen: camera code 14 with imgName14, gallery code 114.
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
                        startActivityForResult(intent,REQUESTCODE14);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE14_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item fifteen: camera code 15 with imgName15, gallery code 115.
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
                        startActivityForResult(intent,REQUESTCODE15);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE15_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item sixteen: camera code 16 with imgName16, gallery code 116.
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
                        startActivityForResult(intent,REQUESTCODE16);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE16_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item seventeen: camera code 17 with imgName17, gallery code 117.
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
                        startActivityForResult(intent,REQUESTCODE17);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE17_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // text_eightteen: camera code 18 with imgName18, gallery code 118; results go to
            // image_eightteen.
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
                        startActivityForResult(intent,REQUESTCODE18);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE18_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // Item nineteen: camera code 19 with imgName19, gallery code 119.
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
                        startActivityForResult(intent,REQUESTCODE19);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE19_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // text_twelty: camera code 20 with imgName20, gallery code 120; results go to
            // image_twelty.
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
                        startActivityForResult(intent,REQUESTCODE20);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE20_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // text_twelty_one: camera code 21 with imgName21, gallery code 121.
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
                        startActivityForResult(intent,REQUESTCODE21);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE21_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // text_twelty_two: camera code 22 with imgName22, gallery code 122.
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
                        startActivityForResult(intent,REQUESTCODE22);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE22_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // text_twelty_three: camera code 23 with imgName23, gallery code 123.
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
                        startActivityForResult(intent,REQUESTCODE23);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE23_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // text_twelty_four: camera code 24 with imgName24, gallery code 124.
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
                        startActivityForResult(intent,REQUESTCODE24);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE24_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
            // text_twelty_five: camera code 25 with imgName25, gallery code 125, the last pair
            // handled by onActivityResult.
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
                        startActivityForResult(intent,REQUESTCODE25);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent,REQUESTCODE25_1);
                    }
                });
                builder.setPositiveButton("取消",null);
                builder.create().show();
                break;
        }
    }

    //处理拍照后返回的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the base activity see every result before this class routes it by request code.
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 to 25 are camera results and 101 to 125 gallery results; any other code falls
        // through untouched.
        switch (requestCode) {
            case REQUESTCODE1:   //拍照保存
                // RESULT_OK means the camera finished writing into the file created before launch.
                if (resultCode == RESULT_OK) {
                    try {
                            // Rebuilds the path from saveDir and imgName1, the same two parts used
                            // to create the camera target.
                            picPath1 = saveDir + "/" + imgName1;
                            FileInputStream fis = new FileInputStream(picPath1);
                            // Stores the byte count reported by available() on a fresh stream over
                            // the shot, then logs it.
                            picSize1 = fis.available();
                            Log.e("图片大小", picSize1 + "");
                            Options options = new Options();
                            // Preview only: inSampleSize 10 asks for about a tenth of each side,
                            // and the decoder rounds it down to a power of two, so a 4000x3000
                            // shot previews at 500x375.
                            options.inSampleSize = 10;
                            image_one.setImageBitmap(BitmapFactory.decodeFile(picPath1, options));
                            // The upload copy is made separately by bitmapToString with its own
                            // size-based scaling, so the preview setting does not change what is
                            // sent.
                            imageBufferStr1 = bitmapToString(picPath1);
                            // Also inserts the shot into the media store under imgName1; the file
                            // in saveDir stays where it is.
                            MediaStore.Images.Media.insertImage(getContentResolver(), picPath1, imgName1, "");
                            // The scan broadcast asks the media scanner to index the file at
                            // picPath1 itself.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(picPath1));
                            intent.setData(uri);
                            sendBroadcast(intent);
                    } catch (IOException e) {
                        // An I/O failure is printed and leaves the preview and imageBufferStr1 as
                        // they were, though picPath1 has already been reassigned above.
                        e.printStackTrace();
                    }
                } else {
                    // Any other result deletes the file created before launch; file is the shared
                    // field, so this removes the most recent camera target.
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item two: the same steps as item one, using picPath2, imgName2,
            // image_two and imageBufferStr2.
            case REQUESTCODE2:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath2 = saveDir + "/" + imgName2;
                        FileInputStream fis = new FileInputStream(picPath2);
                        picSize2 = fis.available();
                        Log.e("图片大小", picSize2 + "");
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_two.setImageBitmap(BitmapFactory.decodeFile(picPath2, options));
                        imageBufferStr2 = bitmapToString(picPath2);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath2, imgName2, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath2));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item three, filling picPath3, picSize3, image_three and
            // imageBufferStr3 from saveDir + '/' + imgName3.
            case REQUESTCODE3:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath3 = saveDir + "/" + imgName3;
                        FileInputStream fis = new FileInputStream(picPath3);
                        picSize3 = fis.available();
                        Log.e("图片大小", picSize3 + "");
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_three.setImageBitmap(BitmapFactory.decodeFile(picPath3, options));
                        imageBufferStr3 = bitmapToString(picPath3);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath3, imgName3, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath3));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item four; the size is logged and the shot is both added to the
            // media store and scanned.
            case REQUESTCODE4:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath4 = saveDir + "/" + imgName4;
                        FileInputStream fis = new FileInputStream(picPath4);
                        picSize4 = fis.available();
                        Log.e("图片大小", picSize4 + "");
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_four.setImageBitmap(BitmapFactory.decodeFile(picPath4, options));
                        imageBufferStr4 = bitmapToString(picPath4);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath4, imgName4, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath4));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item five, previewed in image_five at the same sample size of 10.
            case REQUESTCODE5:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath5 = saveDir + "/" + imgName5;
                        FileInputStream fis = new FileInputStream(picPath5);
                        picSize5 = fis.available();
                        Log.e("图片大小", picSize5 + "");
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_five.setImageBitmap(BitmapFactory.decodeFile(picPath5, options));
                        imageBufferStr5 = bitmapToString(picPath5);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath5, imgName5, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath5));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item six, the last branch that logs the size.
            case REQUESTCODE6:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath6 = saveDir + "/" + imgName6;
                        FileInputStream fis = new FileInputStream(picPath6);
                        picSize6 = fis.available();
                        Log.e("图片大小", picSize6 + "");
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_six.setImageBitmap(BitmapFactory.decodeFile(picPath6, options));
                        imageBufferStr6 = bitmapToString(picPath6);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath6, imgName6, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath6));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item seven: from here on the branches still store picSize7 but
            // skip the size log.
            case REQUESTCODE7:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath7= saveDir + "/" + imgName7;
                        FileInputStream fis = new FileInputStream(picPath7);
                        picSize7 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_seven.setImageBitmap(BitmapFactory.decodeFile(picPath7, options));
                        imageBufferStr7 = bitmapToString(picPath7);
                        MediaStore.Images.Media.insertImage(getContentResolver(),picPath7, imgName7, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath7));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item eight, encoding the shot into imageBufferStr8 for submission.
            case REQUESTCODE8:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath8 = saveDir + "/" + imgName8;
                        FileInputStream fis = new FileInputStream(picPath8);
                        picSize8 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_eight.setImageBitmap(BitmapFactory.decodeFile(picPath8, options));
                        imageBufferStr8 = bitmapToString(picPath8);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath8, imgName8, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath8));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item nine; on cancel the shared target file is removed.
            case REQUESTCODE9:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath9 = saveDir + "/" + imgName9;
                        FileInputStream fis = new FileInputStream(picPath9);
                        picSize9 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_nine.setImageBitmap(BitmapFactory.decodeFile(picPath9, options));
                        imageBufferStr9 = bitmapToString(picPath9);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath9, imgName9, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath9));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item ten, rebuilding picPath10 from imgName10.
            case REQUESTCODE10:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath10 = saveDir + "/" + imgName10;
                        FileInputStream fis = new FileInputStream(picPath10);
                        picSize10 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_ten.setImageBitmap(BitmapFactory.decodeFile(picPath10, options));
                        imageBufferStr10 = bitmapToString(picPath10);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath10, imgName10, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath10));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item eleven, previewed in image_eleven.
            case REQUESTCODE11:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath11 = saveDir + "/" + imgName11;
                        FileInputStream fis = new FileInputStream(picPath11);
                        picSize11 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_eleven.setImageBitmap(BitmapFactory.decodeFile(picPath11, options));
                        imageBufferStr11 = bitmapToString(picPath11);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath11, imgName11, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath11));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item twelve, encoding into imageBufferStr12.
            case REQUESTCODE12:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath12 = saveDir + "/" + imgName12;
                        FileInputStream fis = new FileInputStream(picPath12);
                        picSize12 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelve.setImageBitmap(BitmapFactory.decodeFile(picPath12, options));
                        imageBufferStr12 = bitmapToString(picPath12);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath12, imgName12, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath12));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item thirteen, registering the shot under imgName13.
            case REQUESTCODE13:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath13 = saveDir + "/" + imgName13;
                        FileInputStream fis = new FileInputStream(picPath13);
                        picSize13 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_thirteen.setImageBitmap(BitmapFactory.decodeFile(picPath13, options));
                        imageBufferStr13 = bitmapToString(picPath13);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath13, imgName13, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath13));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item fourteen, previewed in image_fourteen.
            case REQUESTCODE14:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath14 = saveDir + "/" + imgName14;
                        FileInputStream fis = new FileInputStream(picPath14);
                        picSize14 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_fourteen.setImageBitmap(BitmapFactory.decodeFile(picPath14, options));
                        imageBufferStr14 = bitmapToString(picPath14);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath14, imgName14, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath14));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item fifteen, encoding into imageBufferStr15.
            case REQUESTCODE15:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath15 = saveDir + "/" + imgName15;
                        FileInputStream fis = new FileInputStream(picPath15);
                        picSize15 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_fifteen.setImageBitmap(BitmapFactory.decodeFile(picPath15, options));
                        imageBufferStr15 = bitmapToString(picPath15);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath15, imgName15, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath15));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item sixteen, rebuilding picPath16 from imgName16.
            case REQUESTCODE16:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath16 = saveDir + "/" + imgName16;
                        FileInputStream fis = new FileInputStream(picPath16);
                        picSize16 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_sixteen.setImageBitmap(BitmapFactory.decodeFile(picPath16, options));
                        imageBufferStr16 = bitmapToString(picPath16);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath16, imgName16, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath16));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item seventeen, previewed in image_seventeen.
            case REQUESTCODE17:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath17= saveDir + "/" + imgName17;
                        FileInputStream fis = new FileInputStream(picPath17);
                        picSize17 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_seventeen.setImageBitmap(BitmapFactory.decodeFile(picPath17, options));
                        imageBufferStr17 = bitmapToString(picPath17);
                        MediaStore.Images.Media.insertImage(getContentResolver(),picPath17, imgName17, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath17));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for code 18, filling picPath18 and image_eightteen.
            case REQUESTCODE18:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath18 = saveDir + "/" + imgName18;
                        FileInputStream fis = new FileInputStream(picPath18);
                        picSize18 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_eightteen.setImageBitmap(BitmapFactory.decodeFile(picPath18, options));
                        imageBufferStr18 = bitmapToString(picPath18);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath18, imgName18, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath18));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for item nineteen, encoding into imageBufferStr19.
            case REQUESTCODE19:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath19 = saveDir + "/" + imgName19;
                        FileInputStream fis = new FileInputStream(picPath19);
                        picSize19 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_nineteen.setImageBitmap(BitmapFactory.decodeFile(picPath19, options));
                        imageBufferStr19 = bitmapToString(picPath19);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath19, imgName19, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath19));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for code 20, previewed in image_twelty.
            case REQUESTCODE20:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath20 = saveDir + "/" + imgName20;
                        FileInputStream fis = new FileInputStream(picPath20);
                        picSize20 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelty.setImageBitmap(BitmapFactory.decodeFile(picPath20, options));
                        imageBufferStr20 = bitmapToString(picPath20);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath20, imgName20, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath20));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for code 21, previewed in image_twelty_one.
            case REQUESTCODE21:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath21 = saveDir + "/" + imgName21;
                        FileInputStream fis = new FileInputStream(picPath21);
                        picSize21 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelty_one.setImageBitmap(BitmapFactory.decodeFile(picPath21, options));
                        imageBufferStr21 = bitmapToString(picPath21);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath21, imgName21, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath21));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for code 22, filling picPath22 and imageBufferStr22.
            case REQUESTCODE22:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath22= saveDir + "/" + imgName22;
                        FileInputStream fis = new FileInputStream(picPath22);
                        picSize22 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelty_two.setImageBitmap(BitmapFactory.decodeFile(picPath22, options));
                        imageBufferStr22 = bitmapToString(picPath22);
                        MediaStore.Images.Media.insertImage(getContentResolver(),picPath22, imgName22, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath22));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for code 23, previewed in image_twelty_three.
            case REQUESTCODE23:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath23 = saveDir + "/" + imgName23;
                        FileInputStream fis = new FileInputStream(picPath23);
                        picSize23 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelty_three.setImageBitmap(BitmapFactory.decodeFile(picPath23, options));
                        imageBufferStr23 = bitmapToString(picPath23);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath23, imgName23, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath23));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for code 24, filling picPath24 and imageBufferStr24.
            case REQUESTCODE24:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath24 = saveDir + "/" + imgName24;
                        FileInputStream fis = new FileInputStream(picPath24);
                        picSize24 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelty_four.setImageBitmap(BitmapFactory.decodeFile(picPath24, options));
                        imageBufferStr24 = bitmapToString(picPath24);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath24, imgName24, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath24));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Camera result for code 25, the last camera branch, previewed in image_twelty_five.
            case REQUESTCODE25:   //拍照保存
                if (resultCode == RESULT_OK) {
                    try {
                        picPath25 = saveDir + "/" + imgName25;
                        FileInputStream fis = new FileInputStream(picPath25);
                        picSize25 = fis.available();
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelty_five.setImageBitmap(BitmapFactory.decodeFile(picPath25, options));
                        imageBufferStr25 = bitmapToString(picPath25);
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath25, imgName25, "");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath25));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Gallery result for item one: no file was created for it, so a non-OK result just
            // leaves the item unchanged.
            case REQUESTCODE1_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    // The picked item's content Uri is read from the returned intent; the path and
                    // name are then looked up from it.
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    // Asks only for the file path (DATA) and the display name, which become
                    // picPath1 and imgName1.
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    // A null cursor skips the whole update, leaving item one's previous photo in
                    // place.
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        // Moves to the first row, the one describing the picked Uri, before
                        // reading columns.
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        // The path comes from the DATA column so BitmapFactory can decode it by
                        // file path, the same way camera shots are handled.
                        picPath1 = cursor.getString(index);
                        // The gallery's display name replaces any earlier generated camera name
                        // and is sent as the fourth part.
                        imgName1 = cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        // Same preview sample size as the camera branches.
                        options.inSampleSize = 10;
                        image_one.setImageBitmap(BitmapFactory.decodeFile(picPath1, options));
                        // No insertImage or scan here, since the picture is already in the media
                        // store.
                        imageBufferStr1 = bitmapToString(picPath1);
                    }
                }
                break;
            // Gallery result for item two: path and display name from the media store go to
            // picPath2 and imgName2.
            case REQUESTCODE2_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath2 = cursor.getString(index);
                        imgName2 = cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_two.setImageBitmap(BitmapFactory.decodeFile(picPath2, options));
                        imageBufferStr2 = bitmapToString(picPath2);
                    }
                }
                break;
            // Gallery result for item three, previewed in image_three and encoded into
            // imageBufferStr3.
            case REQUESTCODE3_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath3= cursor.getString(index);
                        imgName3= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_three.setImageBitmap(BitmapFactory.decodeFile(picPath3, options));
                        imageBufferStr3 = bitmapToString(picPath3);
                    }
                }
                break;
            // Gallery result for item four; picSize4 is not updated on this path.
            case REQUESTCODE4_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath4= cursor.getString(index);
                        imgName4= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_four.setImageBitmap(BitmapFactory.decodeFile(picPath4, options));
                        imageBufferStr4 = bitmapToString(picPath4);
                    }
                }
                break;
            // Gallery result for item five, encoded into imageBufferStr5.
            case REQUESTCODE5_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath5= cursor.getString(index);
                        imgName5= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_five.setImageBitmap(BitmapFactory.decodeFile(picPath5, options));
                        imageBufferStr5= bitmapToString(picPath5);
                    }
                }
                break;
            // Gallery result for item six, previewed in image_six.
            case REQUESTCODE6_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath6= cursor.getString(index);
                        imgName6= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_six.setImageBitmap(BitmapFactory.decodeFile(picPath6, options));
                        imageBufferStr6= bitmapToString(picPath6);
                    }
                }
                break;
            // Gallery result for item seven, filling picPath7 and imgName7 from the cursor.
            case REQUESTCODE7_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath7= cursor.getString(index);
                        imgName7= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_seven.setImageBitmap(BitmapFactory.decodeFile(picPath7, options));
                        imageBufferStr7= bitmapToString(picPath7);
                    }
                }
                break;
            // Gallery result for item eight, encoded into imageBufferStr8.
            case REQUESTCODE8_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath8= cursor.getString(index);
                        imgName8= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_eight.setImageBitmap(BitmapFactory.decodeFile(picPath8, options));
                        imageBufferStr8= bitmapToString(picPath8);
                    }
                }
                break;
            // Gallery result for item nine; a null cursor leaves the item as it was.
            case REQUESTCODE9_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath9= cursor.getString(index);
                        imgName9= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_nine.setImageBitmap(BitmapFactory.decodeFile(picPath9, options));
                        imageBufferStr9= bitmapToString(picPath9);
                    }
                }
                break;
            // Gallery result for item ten, previewed in image_ten.
            case REQUESTCODE10_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath10= cursor.getString(index);
                        imgName10= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_ten.setImageBitmap(BitmapFactory.decodeFile(picPath10, options));
                        imageBufferStr10= bitmapToString(picPath10);
                    }
                }
                break;
            // Gallery result for item eleven, filling picPath11 and imgName11.
            case REQUESTCODE11_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath11= cursor.getString(index);
                        imgName11= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_eleven.setImageBitmap(BitmapFactory.decodeFile(picPath11, options));
                        imageBufferStr11= bitmapToString(picPath11);
                    }
                }
                break;
            // Gallery result for item twelve, encoded into imageBufferStr12.
            case REQUESTCODE12_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath12= cursor.getString(index);
                        imgName12= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelve.setImageBitmap(BitmapFactory.decodeFile(picPath12, options));
                        imageBufferStr12= bitmapToString(picPath12);
                    }
                }
                break;
            // Gallery result for item thirteen, previewed in image_thirteen.
            case REQUESTCODE13_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath13= cursor.getString(index);
                        imgName13= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_thirteen.setImageBitmap(BitmapFactory.decodeFile(picPath13, options));
                        imageBufferStr13= bitmapToString(picPath13);
                    }
                }
                break;
            // Gallery result for item fourteen, filling picPath14 and imgName14.
            case REQUESTCODE14_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath14= cursor.getString(index);
                        imgName14= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_fourteen.setImageBitmap(BitmapFactory.decodeFile(picPath14, options));
                        imageBufferStr14= bitmapToString(picPath14);
                    }
                }
                break;
            // Gallery result for item fifteen, encoded into imageBufferStr15.
            case REQUESTCODE15_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath15= cursor.getString(index);
                        imgName15= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_fifteen.setImageBitmap(BitmapFactory.decodeFile(picPath15, options));
                        imageBufferStr15= bitmapToString(picPath15);
                    }
                }
                break;
            // Gallery result for item sixteen, previewed in image_sixteen.
            case REQUESTCODE16_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath16= cursor.getString(index);
                        imgName16= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_sixteen.setImageBitmap(BitmapFactory.decodeFile(picPath16, options));
                        imageBufferStr16= bitmapToString(picPath16);
                    }
                }
                break;
            // Gallery result for item seventeen, filling picPath17 and imgName17.
            case REQUESTCODE17_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath17= cursor.getString(index);
                        imgName17= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_seventeen.setImageBitmap(BitmapFactory.decodeFile(picPath17, options));
                        imageBufferStr17= bitmapToString(picPath17);
                    }
                }
                break;
            // Gallery result for code 118, previewed in image_eightteen.
            case REQUESTCODE18_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath18= cursor.getString(index);
                        imgName18= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_eightteen.setImageBitmap(BitmapFactory.decodeFile(picPath18, options));
                        imageBufferStr18= bitmapToString(picPath18);
                    }
                }
                break;
            // Gallery result for item nineteen, encoded into imageBufferStr19.
            case REQUESTCODE19_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath19= cursor.getString(index);
                        imgName19= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_nineteen.setImageBitmap(BitmapFactory.decodeFile(picPath19, options));
                        imageBufferStr19= bitmapToString(picPath19);
                    }
                }
                break;
            // Gallery result for code 120, previewed in image_twelty.
            case REQUESTCODE20_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath20= cursor.getString(index);
                        imgName20= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelty.setImageBitmap(BitmapFactory.decodeFile(picPath20, options));
                        imageBufferStr20= bitmapToString(picPath20);
                    }
                }
                break;
            // Gallery result for code 121, filling picPath21 and imgName21.
            case REQUESTCODE21_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath21= cursor.getString(index);
                        imgName21= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelty_one.setImageBitmap(BitmapFactory.decodeFile(picPath21, options));
                        imageBufferStr21= bitmapToString(picPath21);
                    }
                }
                break;
            // Gallery result for code 122, encoded into imageBufferStr22.
            case REQUESTCODE22_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath22= cursor.getString(index);
                        imgName22= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelty_two.setImageBitmap(BitmapFactory.decodeFile(picPath22, options));
                        imageBufferStr22= bitmapToString(picPath22);
                    }
                }
                break;
            // Gallery result for code 123, previewed in image_twelty_three.
            case REQUESTCODE23_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath23= cursor.getString(index);
                        imgName23= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelty_three.setImageBitmap(BitmapFactory.decodeFile(picPath23, options));
                        imageBufferStr23= bitmapToString(picPath23);
                    }
                }
                break;
            // Gallery result for code 124, filling picPath24 and imgName24.
            case REQUESTCODE24_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath24= cursor.getString(index);
                        imgName24= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelty_four.setImageBitmap(BitmapFactory.decodeFile(picPath24, options));
                        imageBufferStr24= bitmapToString(picPath24);
                    }
                }
                break;
            // Gallery result for code 125, the last branch, previewed in image_twelty_five.
            case REQUESTCODE25_1: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();  // 得到uri，后面就是将uri转化成file的过程。
                    String projection[] = {android.provider.MediaStore.Images.Media.DATA,
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME
                    };
                    Cursor cursor = getContentResolver().query(uri, projection, null,
                            null, null);
                    if (cursor != null) {
                        int index = cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(index));   //图片取存路径
                        Log.e("图片名", cursor.getString(cursor
                                .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        picPath25= cursor.getString(index);
                        imgName25= cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        Options options = new Options();
                        options.inSampleSize = 10;
                        image_twelty_five.setImageBitmap(BitmapFactory.decodeFile(picPath25, options));
                        imageBufferStr25= bitmapToString(picPath25);
                    }
                }
                break;

        }
    }
    //打分表集合
    private void getEditClick(final  EditText edit,int progress){
        // Builds the options from progress down to 0, so index 0 holds the maximum and the last
        // index holds 0; with progress 4 the list is 4, 3, 2, 1, 0, five entries.
        string_list = new ArrayList<>();
        while(progress >= 0){
            string_list.add(progress+"");
            progress --;
        }
        // A new pop-up per tap, given the tapped field so that the pick can be written back into
        // it.
        popWindow = new SpinerPopWindow(this,edit);
        // The listener is this activity, so the pick arrives in onItemClick(int, EditText) along
        // with the field.
        popWindow.setItemListener((TypeAbstractSpinerAdapter.IOnItemSelectListener) this);
        popWindow.refreshData(string_list,0);
        // Matches the pop-up width to the tapped field and shows it directly below that field.
        popWindow.setWidth(edit.getWidth());
        popWindow.showAsDropDown(edit);

    }

    //提交数据
    private void getSubmit(){
        // Builds item one as score~remark~Base64~name. With the default score, no remark and no
        // photo this is 4~~~null, because imgName1 is still null and concatenation writes it as
        // the text null.
        String one_result = one.getText().toString()+"~"+one_beizhu.getText().toString()+"~"+imageBufferStr1+"~"+imgName1;
        // The same four-part layout is used for every item, and reading a part by position depends
        // on this order.
        String two_result = two.getText().toString()+"~"+two_beizhu.getText().toString()+"~"+imageBufferStr2+"~"+imgName2;
        String three_result = three.getText().toString()+"~"+three_beizhu.getText().toString()+"~"+imageBufferStr3+"~"+imgName3;
        String four_result = four.getText().toString()+"~"+four_beizhu.getText().toString()+"~"+imageBufferStr4+"~"+imgName4;
        String five_result = five.getText().toString()+"~"+five_beizhu.getText().toString()+"~"+imageBufferStr5+"~"+imgName5;
        String six_result = six.getText().toString()+"~"+six_beizhu.getText().toString()+"~"+imageBufferStr6+"~"+imgName6;
        String seven_result = seven.getText().toString()+"~"+seven_beizhu.getText().toString()+"~"+imageBufferStr7+"~"+imgName7;
        String eight_result = eight.getText().toString()+"~"+eight_beizhu.getText().toString()+"~"+imageBufferStr8+"~"+imgName8;
        String nine_result = nine.getText().toString()+"~"+nine_beizhu.getText().toString()+"~"+imageBufferStr9+"~"+imgName9;
        String ten_result = ten.getText().toString()+"~"+ten_beizhu.getText().toString()+"~"+imageBufferStr10+"~"+imgName10;
        String eleven_result = eleven.getText().toString()+"~"+eleven_beizhu.getText().toString()+"~"+imageBufferStr11+"~"+imgName11;
        String twelve_result = twelve.getText().toString()+"~"+twelve_beizhu.getText().toString()+"~"+imageBufferStr12+"~"+imgName12;
        // Item thirteen's segment; its score part is at most 6, the highest maximum in the form.
        String thirteen_result = thirteen.getText().toString()+"~"+thirteen_beizhu.getText().toString()+"~"+imageBufferStr13+"~"+imgName13;
        String fourteen_result = fourteen.getText().toString()+"~"+fourteen_beizhu.getText().toString()+"~"+imageBufferStr14+"~"+imgName14;
        String fifteen_result = fifteen.getText().toString()+"~"+fifteen_beizhu.getText().toString()+"~"+imageBufferStr15+"~"+imgName15;
        String sixteen_result = sixteen.getText().toString()+"~"+sixteen_beizhu.getText().toString()+"~"+imageBufferStr16+"~"+imgName16;
        String seventeen_result = seventeen.getText().toString()+"~"+seventeen_beizhu.getText().toString()+"~"+imageBufferStr17+"~"+imgName17;
        String eightteen_result = eightteen.getText().toString()+"~"+eightteen_beizhu.getText().toString()+"~"+imageBufferStr18+"~"+imgName18;
        String nineteen_result = nineteen.getText().toString()+"~"+nineteen_beizhu.getText().toString()+"~"+imageBufferStr19+"~"+imgName19;
        String twelty_result = twelty.getText().toString()+"~"+twelty_beizhu.getText().toString()+"~"+imageBufferStr20+"~"+imgName20;
        String twelty_one_result = twelty_one.getText().toString()+"~"+twelty_one_beizhu.getText().toString()+"~"+imageBufferStr21+"~"+imgName21;
        String twelty_two_result = twelty_two.getText().toString()+"~"+twelty_two_beizhu.getText().toString()+"~"+imageBufferStr22+"~"+imgName22;
        String twelty_three_result = twelty_three.getText().toString()+"~"+twelty_three_beizhu.getText().toString()+"~"+imageBufferStr23+"~"+imgName23;
        String twelty_four_result = twelty_four.getText().toString()+"~"+twelty_four_beizhu.getText().toString()+"~"+imageBufferStr24+"~"+imgName24;
        // The last segment; nothing follows it, so the joined string ends with item twenty-five's
        // name part.
        String twelty_five_result = twelty_five.getText().toString()+"~"+twelty_five_beizhu.getText().toString()+"~"+imageBufferStr25+"~"+imgName25;



        // Joins the 25 segments with '|' in item order, giving 24 separators; Base64 output never
        // contains '~' or '|', so the image parts add no separators. With all defaults and no
        // photos the string starts 4~~~null|6~~~null|3~~~null.
        String dataValue =one_result+"|"+two_result+"|"+three_result+"|"+four_result+
                "|"+five_result+"|"+six_result+"|"+seven_result+"|"+eight_result+
                "|"+nine_result+"|"+ten_result+"|"+eleven_result+"|"+twelve_result+
                "|"+thirteen_result+"|"+fourteen_result+"|"+fifteen_result+"|"+sixteen_result+
                "|"+seventeen_result+"|"+eightteen_result+"|"+nineteen_result+"|"+twelty_result+
                "|"+twelty_one_result+"|"+twelty_two_result+"|"+twelty_three_result+"|"+twelty_four_result+
                "|"+twelty_five_result;
        // Shown before sending and dismissed in whichever callback fires.
        dialog.show();
        // Arguments in order: an empty string, the name field's text, getStaffno() from the base
        // activity, the joined data, the literal "1" and the address text.
        PiptbAZKHAddRequest request = new PiptbAZKHAddRequest("",edit_beikaohe.getText().toString(),getStaffno(),dataValue,"1",install_adress.getText().toString());
        NewSender sender = new NewSender();
        // NewSender reports the outcome through one of the two callbacks below.
        sender.send(request, new RequestListener<KaoHeEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<KaoHeEntity> result, IRequest<?> request) {
                // UI work is wrapped in a Runnable and handed to MyPost.post instead of running
                // directly inside the callback.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Any received response shows its message and then closes the page,
                        // whatever that message says.
                        showToast(result.getRespMessage());
                        finish();
                        // Only a request to the runtime to collect garbage; the page is already
                        // finishing at this point.
                        System.gc();
                    }
                });

            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                // On error the page stays open with every field intact, so submit can be tapped
                // again.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });

            }
        });
    }

    //在线考核弹出下拉列表选择
    private void getUserList(){
        // Fetches the staff list, caches it in userlist and opens the pop-up in one step, so the
        // first tap shows the list as soon as the response arrives.
        dialog.show();
        BbsStaffGetRequest request = new BbsStaffGetRequest();
        NewSender sender = new NewSender();
        sender.send(request, new RequestListener<UserBeiKaoHeEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<UserBeiKaoHeEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The result is cast to ArrayList and replaces the cache; onClick relies
                        // on its size to decide whether to fetch again.
                        userlist = (ArrayList<UserBeiKaoHeEntity>) result.getRespResult();
                        // Shown under the name field at that field's width, the same way onClick
                        // shows the cached list.
                        kaoHeSpinerPopWindow.refreshData(userlist,0);
                        kaoHeSpinerPopWindow.setWidth(edit_beikaohe.getWidth());
                        kaoHeSpinerPopWindow.showAsDropDown(edit_beikaohe);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure userlist keeps its previous contents, so while it is empty
                        // the next tap on the name field retries the fetch.
                        dialog.dismiss();
                        showToast(e.getMessage());

                    }
                });

            }
        });
    }


    //在线考核类型选择
    @Override
    public void onItemClick(int pos) {
        // Reached from the staff pop-up; the position indexes userlist as it was passed to
        // refreshData before showing.
        if(pos >= 0 && pos <= userlist.size()){
            UserBeiKaoHeEntity value = userlist.get(pos);
            // The displayed author name is what getSubmit later sends as the assessed person.
            edit_beikaohe.setText(value.getAuthorName());
            // Keeps the picked entry's staff number alongside the name shown in the field.
            userStaffNo = value.getStaffNo();
        }
    }


    //打分表类型选择
    @Override
    public void onItemClick(int pos,EditText edit) {
        // pos indexes string_list, the options of the open score pop-up; for a field with maximum
        // 4, pos 1 gives 3. Dropping one 4-point item to 3 moves the default total from 100 to 99.
        if(pos >= 0 && pos <= string_list.size()){
            String value = string_list.get(pos);
            // The chosen option replaces the field's whole text, so it holds a single digit string
            // that initTotal can parse.
            edit.setText(value);
            // Recomputing here is what keeps the total in step with picks after start-up.
            initTotal();
        }
    }

    //压缩图片并转码成Base64字符串

    private String bitmapToString(String filePath) {

        // Returns empty text when the file cannot be decoded, matching the empty default of the
        // imageBufferStr fields, so getSubmit sends an empty image part for that item.
        Bitmap bm = decodeBitmap(filePath);
        if (bm == null) return "";

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Re-encodes the already downscaled bitmap as JPEG at quality 40, which shortens the
        // Base64 text at the cost of detail.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);

        byte[] b = baos.toByteArray();

        // Base64.DEFAULT wraps long output with line breaks, and those newlines travel inside the
        // image part of the payload.
        return Base64.encodeToString(b, Base64.DEFAULT);

    }

    /**
     * Two-pass decode: the first pass reads only the dimensions, the second decodes pixels with a
     * sample factor chosen so the longer side shrinks toward about 300 pixels.
     */
    public Bitmap decodeBitmap(String path) {

        BitmapFactory.Options op = new BitmapFactory.Options();

        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels and returns no bitmap.
        op.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, op);//获取尺寸信息

        float w = op.outWidth;

        float h = op.outHeight;

        // Printed to standard output rather than through Log.
        System.out.println("真实图片高度：" + h + "宽度:" + w);

        // The factor is the longer side divided by 300, truncated: a 4000x3000 photo gives 13, and
        // an image whose longer side is under 300 gives 0.
        int be = (int) ((h > w ? h : w) / 300f);//获取比例大小

        // A zero factor, from a small image or from a file whose bounds could not be read, is
        // raised to 1 so the second pass decodes at full size.
        if (be <= 0) {

            be = 1;

        }

        // The decoder rounds the factor down to a power of two, so 13 becomes 8 and the 4000x3000
        // example decodes at 500x375.
        op.inSampleSize = be > 0 ? be : 1;

        // Must be cleared, otherwise the second call would again return no bitmap.
        op.inJustDecodeBounds = false;

        // decodeFile returns null when the path cannot be decoded; that null is passed on for
        // bitmapToString to turn into empty text.
        Bitmap bitmap = BitmapFactory.decodeFile(path, op);
        if (bitmap == null) return null;

        // Dimensions are read only for the print that follows.
        int w_1 = bitmap.getWidth();

        int h_1 = bitmap.getHeight();

        System.out.println("缩略图高度：" + h_1 + "宽度:" + w_1);

        return bitmap;

    }


}
