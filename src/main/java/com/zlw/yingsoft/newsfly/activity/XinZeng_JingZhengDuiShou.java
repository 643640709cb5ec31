/*
 * Lets the user enter a new competitor record and sends it to the CRM backend. Tapping the
 * department, province, city or area field fetches a list through NewSender_CRM. The reply is
 * handed to MyPost.post in a Runnable, and the rows then appear in the shared dropdown container
 * xialakuang. Tapping a row fills the field's text and stores its ID in a separate string field.
 * Saving joins those IDs with the typed fields into one pipe-separated parameter. City and area
 * lookups send the province and city IDs chosen earlier, so their lists depend on the order in
 * which the user picks.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BuMen;
import com.zlw.yingsoft.newsfly.entity.CRM_Qu;
import com.zlw.yingsoft.newsfly.entity.CRM_Sheng;
import com.zlw.yingsoft.newsfly.entity.CRM_Shi;
import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_BC;
import com.zlw.yingsoft.newsfly.network.BuMen1;
import com.zlw.yingsoft.newsfly.network.CRM_JZDS_BC1;
import com.zlw.yingsoft.newsfly.network.CRM_Qu1;
import com.zlw.yingsoft.newsfly.network.CRM_Sheng1;
import com.zlw.yingsoft.newsfly.network.CRM_Shi1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

//新增竞争对手
public class XinZeng_JingZhengDuiShou extends BaseActivity implements View.OnClickListener {
    /**
     * Back button; its click closes the activity without saving.
     */
    private ImageView xzxiaoshoujihui_fh;

    /**
     * jzds2 to jzds5 act as pickers: clicks open the dropdown, their text shows the chosen name,
     * and the matching ID is kept in BM_ID, SHENG_ID, SHI_ID or QU_ID. jzds1 and jzds6 to jzds14
     * have no listener and are sent as typed.
     */
    private EditText jzds1,jzds2,jzds3,jzds4,jzds5,jzds6,jzds7,jzds8,jzds9,jzds10,jzds11,jzds12,jzds13,jzds14;
    /**
     * One container is reused for all four pick lists, so only one list is shown at a time.
     * baocun_anniu runs validation and then the save.
     */
    private LinearLayout xialakuang,baocun_anniu;

    /**
     * Each list holds the latest reply for its picker and is replaced, not merged, on every fetch.
     */
    private ArrayList<CRM_Sheng> sheng = new ArrayList<>();
    /**
     * Stays empty until a province row is tapped. It is sent as the argument of the city request
     * and as a segment of the saved parameter.
     */
    private String SHENG_ID = "";//选中的ID
    private ArrayList<CRM_Shi> shi = new ArrayList<>();
    private String SHI_ID = "";//选中的ID
    private ArrayList<CRM_Qu> qu = new ArrayList<>();
    private String QU_ID = "";//选中的ID
    private ArrayList<BuMen> bumen = new ArrayList<>();
    private String BM_ID = "";//选中的ID

    /**
     * Assigned from the save reply in SET_BC's success callback.
     */
    private ArrayList<CRM_XSJH_BC> shichanghuodong_bc = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinzeng_duishou_activity);
        initview();
        // Raises the dropdown above its sibling views so the lists draw over the form fields
        // instead of behind them.
        xialakuang.bringToFront();
    }


    /**
     * Finds the views and registers this activity as click listener for the back button, the four
     * picker fields and the save button.
     */
    private void initview() {
        xzxiaoshoujihui_fh = findViewById(R.id.xzxiaoshoujihui_fh);
        xzxiaoshoujihui_fh.setOnClickListener(this);

        jzds1 = findViewById(R.id.jzds1);
        jzds2 = findViewById(R.id.jzds2);
        jzds2.setOnClickListener(this);
        jzds3 = findViewById(R.id.jzds3);
        jzds3.setOnClickListener(this);
        jzds4 = findViewById(R.id.jzds4);
        jzds4.setOnClickListener(this);
        jzds5 = findViewById(R.id.jzds5);
        jzds5.setOnClickListener(this);
        jzds6 = findViewById(R.id.jzds6);
        jzds7 = findViewById(R.id.jzds7);
        jzds8 = findViewById(R.id.jzds8);
        jzds9 = findViewById(R.id.jzds9);
        jzds10 = findViewById(R.id.jzds10);
        jzds11 = findViewById(R.id.jzds11);
        jzds12 = findViewById(R.id.jzds12);
        jzds13 = findViewById(R.id.jzds13);
        jzds14 = findViewById(R.id.jzds14);
        xialakuang = findViewById(R.id.xialakuang);
        baocun_anniu = findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xzxiaoshoujihui_fh:
                finish();
                break;
            case R.id.jzds2:
                // The dropdown becomes visible before the request returns. Until the reply
                // arrives, it shows whatever rows the previous list left in it.
                xialakuang.setVisibility(View.VISIBLE);
                GET_BM();
                break;
            case R.id.jzds3:
                xialakuang.setVisibility(View.VISIBLE);
                GET_SHENG();
                break;
            case R.id.jzds4:
                xialakuang.setVisibility(View.VISIBLE);
                GET_SHI();
                break;
            case R.id.jzds5:
                xialakuang.setVisibility(View.VISIBLE);
                GET_QU();
                break;
            case R.id.baocun_anniu:
                // Only the name and the department text are checked. Province, city, area and the
                // other fields may be blank and are then sent as empty segments.
                if(ValidateUtil.isNull(jzds1.getText().toString())){
                    showToast("竞争对手名称不能为空！");
                    return;
                }
                if(ValidateUtil.isNull(jzds2.getText().toString())){
                    showToast("所属部门不能为空！");
                    return;
                }
                SET_BC();
                break;
        }
    }


    //获取省
    private void GET_SHENG() {
        // The province request takes no arguments, so the full province list is fetched again on
        // every tap of jzds3.
        CRM_Sheng1 crmSheng1 = new CRM_Sheng1();
        NewSender_CRM newSender = new NewSender_CRM();
        newSender.send(crmSheng1, new RequestListener<CRM_Sheng>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_Sheng> entity,
                                   final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Raw cast of the reply to ArrayList; the display step that follows reads
                        // this field, so the assignment must come first.
                        sheng = (ArrayList) entity.getRespResult();
                        SHENG_XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only a toast is shown; the dropdown stays visible with its
                        // earlier contents.
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }

    private void SHENG_XianShi() {
        // Clearing first keeps rows from a previously opened list from mixing with the provinces.
        xialakuang.removeAllViews();
        for (int i = 0; i < sheng.size(); i++) {
            // A fresh local per iteration, captured by the row's click listener, so each row
            // reports its own province.
            CRM_Sheng entity = sheng.get(i);
            // Inflated without a parent and added by addView below, so each row becomes a child of
            // the dropdown.
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null, false);
            TextView zi = view.findViewById(R.id.zi);
            zi.setText(entity.getProvince());
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a province clears city and area text and IDs, because those belong
                    // to the old province.
                    SHENG_ID = entity.getProvinceid();//选中的ID
                    SHI_ID = "";
                    QU_ID = "";
                    jzds3.setText(entity.getProvince());
                    jzds4.setText("");
                    jzds5.setText("");
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    //获取市
    private void GET_SHI() {
        // Sends the currently chosen province ID; if no province was picked, the empty SHENG_ID is
        // sent.
        CRM_Shi1 crmShi1 = new CRM_Shi1(SHENG_ID);
        NewSender_CRM newSender = new NewSender_CRM();
        newSender.send(crmShi1, new RequestListener<CRM_Shi>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_Shi> entity,
                                   final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shi = (ArrayList) entity.getRespResult();
                        SHI_XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }

    private void SHI_XianShi() {
        xialakuang.removeAllViews();
        // Same rebuild as the province list: clear the container, then add one tappable row per
        // city.
        for (int i = 0; i < shi.size(); i++) {
            CRM_Shi entity = shi.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null, false);
            TextView zi = view.findViewById(R.id.zi);
            zi.setText(entity.getCity());
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the area text because the old area belongs to the previous city.
                    // QU_ID is cleared too until a new area is chosen.
                    SHI_ID = entity.getCityid();//选中的ID
                    QU_ID = "";
                    jzds4.setText(entity.getCity());
                    jzds5.setText("");
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }
    //获取区域
    private void GET_QU() {
        // Sends SHI_ID, which is empty when no city has been chosen or a new province has just
        // been picked.
        CRM_Qu1 qu_value = new CRM_Qu1(SHI_ID);
        NewSender_CRM newSender = new NewSender_CRM();
        newSender.send(qu_value, new RequestListener<CRM_Qu>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_Qu> entity,
                                   final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        qu = (ArrayList) entity.getRespResult();
                        QU_XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }

    private void QU_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < qu.size(); i++) {
            CRM_Qu entity = qu.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null, false);
            TextView zi = view.findViewById(R.id.zi);
            zi.setText(entity.getArea());
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The area is the last level, so choosing it resets nothing else; it only
                    // records the ID and closes the dropdown.
                    QU_ID = entity.getAreaid();//选中的ID
                    jzds5.setText(entity.getArea());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    //获取部门
    private void GET_BM() {
        // Department request with no arguments; HY_XianShi renders its reply.
        BuMen1 bumen1 = new BuMen1();
        NewSender_CRM newSender = new NewSender_CRM();
        newSender.send(bumen1, new RequestListener<BuMen>() {
            @Override
            public void onReceived(final BaseResultEntity<BuMen> entity,
                                   final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        bumen = (ArrayList) entity.getRespResult();
                        HY_XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }

    private void HY_XianShi() {
        xialakuang.removeAllViews();
        // One row per department, labelled with getDeptName.
        for (int i = 0; i < bumen.size(); i++) {
            BuMen entity = bumen.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null, false);
            TextView zi = view.findViewById(R.id.zi);
            zi.setText(entity.getDeptName());
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The department number, not its name, is what the save parameter carries in
                    // its fourth segment.
                    BM_ID = entity.getDeptNo();//选中的ID
                    jzds2.setText(entity.getDeptName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    //保存
    private void SET_BC() {
        // Sixteen values, each followed by "|": name, staff number twice, department, province,
        // city and area IDs, then jzds6 to jzds14 in order. For example, name "A", staff "S01",
        // department "D1" and nothing else filled give "A|S01|S01|D1|" followed by twelve more
        // pipes, sixteen pipes in all.
        String competeopp_param = jzds1.getText().toString()+"|"+getStaffno()+"|"+getStaffno()+"|"+BM_ID+"|"+SHENG_ID+"|"+SHI_ID+"|"+QU_ID+"|"+jzds6.getText().toString()+"|"+jzds7.getText().toString()+"|"+jzds8.getText().toString()+"|"
                +jzds9.getText().toString()+"|"+jzds10.getText().toString()+"|"+jzds11.getText().toString()+"|"+jzds12.getText().toString()+"|"+jzds13.getText().toString()+"|"+jzds14.getText().toString()+"|";
        CRM_JZDS_BC1 request = new CRM_JZDS_BC1(competeopp_param);
        NewSender_CRM newSender = new NewSender_CRM();
        // The reply is typed as CRM_XSJH_BC, the same entity used for the list held in
        // shichanghuodong_bc.
        newSender.send(request, new RequestListener<CRM_XSJH_BC>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XSJH_BC> entity,
                                   final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shichanghuodong_bc = (ArrayList) entity.getRespResult();
                        // On success the toast is shown and then the activity finishes, returning
                        // to the previous screen.
                        showToast("保存成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the screen stays open with all entries intact, so the user
                        // can press save again.
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }

}
