/*
 * Holds the detail of one document as twenty-three strings: identifiers, title and content, read
 * and click counts, several flag fields, dates, and submitter, category and group names. It does
 * no parsing or validation, so counts, flags and dates stay exactly as the setters or the Parcel
 * supplied them. writeToParcel and the protected Parcel constructor flatten and rebuild the
 * instance. They stay compatible only while both walk the fields in the same order, DocNo first
 * and GroupName last. CREATOR is the entry Android uses to rebuild instances or allocate arrays of
 * them.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 公文详情页实体
 */
public class GongWen_XQY extends BaseResultEntity<GongWen_XQY> {

    /**
     * Twenty-three key strings, one per field, each equal to its field's name with the same
     * capitals; for example, READCOUNT holds ReadCount.
     */
    public static final String DOCNO = "DocNo";
    public static final String TITLE = "Title";
    public static final String CONTENT = "Content";
    public static final String READCOUNT = "ReadCount";
    public static final String CLICKCOUNT = "ClickCount";
    public static final String IFHIDE = "IfHide";
    public static final String COMPUTERIP = "ComputerIP";
    public static final String AFFIXCOUNT = "AffixCount";
    public static final String TRNDATE = "TrnDate";
    public static final String STAFFNO = "StaffNo";
    public static final String CATEGORYNO = "CategoryNo";
    public static final String IFADDCOMMENT = "IfAddComment";
    public static final String IFADDFILE = "IfAddFile";
    public static final String IFCHILD = "IfChild";
    public static final String DOCCODE = "DocCode";
    public static final String AUSTAFF = "AuStaff";
    public static final String POSTDATE = "PostDate";
    public static final String SENDDATE = "SendDate";
    public static final String IFPOST = "IfPost";
    public static final String SIGNDATE = "SignDate";
    public static final String AUSTAFFNAME = "AuStaffName";
    public static final String TYPENAME = "TypeName";
    public static final String GROUPNAME = "GroupName";
    //文档编号
    private String DocNo;
    //标题
    private String Title;
    //内容
    private String Content;
    //已读次数
    private String ReadCount;
    //被浏览的次数
    private String ClickCount;
    //标志
    private String IfHide;
    //电脑IP
    private String ComputerIP;
    //附件个数
    private String AffixCount;
    //处理日期
    private String TrnDate;
    //员工编号
    private String StaffNo;
    //类别编号
    private String CategoryNo;
    //是否可评论
    private String IfAddComment;
    //是否可上传附件
    private String IfAddFile;
    //是否有子单
    private String IfChild;
    //编号
    private String DocCode;
    //提交人
    private String AuStaff;
    //提交日期
    private String PostDate;
    //发送日期
    private String SendDate;
    //是否提交
    private String IfPost;
    //签收日期
    private String SignDate;
    //提交人名
    private String AuStaffName;
    //类别名
    private String TypeName;
    //群名
    private String GroupName;


    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * The count comes back as text; a caller that needs a number must parse it and handle null or
     * non-numeric values, because this class never checks them.
     */
    public String getReadCount() {
        return ReadCount;
    }

    public void setReadCount(String readCount) {
        ReadCount = readCount;
    }

    public String getClickCount() {
        return ClickCount;
    }

    public void setClickCount(String clickCount) {
        ClickCount = clickCount;
    }

    /**
     * The flag's values carry no meaning inside this class; it stores and returns whatever string
     * was set.
     */
    public String getIfHide() {
        return IfHide;
    }

    public void setIfHide(String ifHide) {
        IfHide = ifHide;
    }

    public String getComputerIP() {
        return ComputerIP;
    }

    public void setComputerIP(String computerIP) {
        ComputerIP = computerIP;
    }

    public String getAffixCount() {
        return AffixCount;
    }

    public void setAffixCount(String affixCount) {
        AffixCount = affixCount;
    }

    /**
     * TrnDate, like PostDate, SendDate and SignDate, is a plain string with no format check or
     * parsing.
     */
    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getCategoryNo() {
        return CategoryNo;
    }

    public void setCategoryNo(String categoryNo) {
        CategoryNo = categoryNo;
    }

    /**
     * IfAddComment, IfAddFile and IfChild are flags stored as text, like IfHide; nothing here
     * turns them into booleans.
     */
    public String getIfAddComment() {
        return IfAddComment;
    }

    public void setIfAddComment(String ifAddComment) {
        IfAddComment = ifAddComment;
    }

    public String getIfAddFile() {
        return IfAddFile;
    }

    public void setIfAddFile(String ifAddFile) {
        IfAddFile = ifAddFile;
    }

    public String getIfChild() {
        return IfChild;
    }

    public void setIfChild(String ifChild) {
        IfChild = ifChild;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    public String getAuStaff() {
        return AuStaff;
    }

    public void setAuStaff(String auStaff) {
        AuStaff = auStaff;
    }

    public String getPostDate() {
        return PostDate;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        SendDate = sendDate;
    }

    public String getIfPost() {
        return IfPost;
    }

    public void setIfPost(String ifPost) {
        IfPost = ifPost;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String auStaffName) {
        AuStaffName = auStaffName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }


    /**
     * Writes the superclass's data first and then all twenty-three fields. As a worked position,
     * Title is the second string after the superclass data, AffixCount the eighth and GroupName
     * the twenty-third.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(DocNo);
        dest.writeString(Title);
        dest.writeString(Content);
        dest.writeString(ReadCount);
        dest.writeString(ClickCount);
        dest.writeString(IfHide);
        dest.writeString(ComputerIP);
        dest.writeString(AffixCount);
        dest.writeString(TrnDate);
        dest.writeString(StaffNo);
        dest.writeString(CategoryNo);
        dest.writeString(IfAddComment);
        dest.writeString(IfAddFile);
        dest.writeString(IfChild);
        dest.writeString(DocCode);
        dest.writeString(AuStaff);
        dest.writeString(PostDate);
        dest.writeString(SendDate);
        dest.writeString(IfPost);
        dest.writeString(SignDate);
        dest.writeString(AuStaffName);
        dest.writeString(TypeName);
        dest.writeString(GroupName);
    }

    /**
     * Leaves all twenty-three fields null until the setters fill them.
     */
    public GongWen_XQY() {
    }

    /**
     * Reads the fields in writeToParcel's order. Adding a field means adding its write and its
     * read at the same position in both methods, or every later field is read from the wrong slot.
     */
    protected GongWen_XQY(Parcel in) {
        DocNo = in.readString();
        Title = in.readString();
        Content = in.readString();
        ReadCount = in.readString();
        ClickCount = in.readString();
        IfHide = in.readString();
        ComputerIP = in.readString();
        AffixCount = in.readString();
        TrnDate = in.readString();
        StaffNo = in.readString();
        CategoryNo = in.readString();
        IfAddComment = in.readString();
        IfAddFile = in.readString();
        IfChild = in.readString();
        DocCode = in.readString();
        AuStaff = in.readString();
        PostDate = in.readString();
        SendDate = in.readString();
        IfPost = in.readString();
        SignDate = in.readString();
        AuStaffName = in.readString();
        TypeName = in.readString();
        GroupName = in.readString();
    }

    /**
     * Zero marks the flattened form as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must remain a public static field named CREATOR for Android to rebuild instances;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<GongWen_XQY> CREATOR = new Parcelable.Creator<GongWen_XQY>() {
        @Override
        public GongWen_XQY createFromParcel(Parcel source) {
            return new GongWen_XQY(source);
        }

        // Returns an array of the given size whose slots are all null.
        @Override
        public GongWen_XQY[] newArray(int size) {
            return new GongWen_XQY[size];
        }
    };
}
