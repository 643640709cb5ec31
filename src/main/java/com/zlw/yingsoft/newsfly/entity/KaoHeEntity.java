/*
 * Carries one installation assessment: header strings plus 25 scored items, each with a score, a
 * remark and a photo path. The numbered accessors are fixed windows into three arrays of length
 * 25, and item n always sits at index n - 1 in each. The object moves between screens as a
 * Parcelable. writeToParcel writes the header strings and then the three arrays, and the Parcel
 * constructor reads the header and arrays back in that same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 安装考核: one assessment with its 25 scored items. For item n (1 to 25) the server's GFFn is the
 * score (getOne .. getTwelty_five), GFMn its remark (the _beizhu accessors) and ImageUrln its
 * photo (getPath1 .. getPath25).
 */
public class KaoHeEntity extends BaseResultEntity<KaoHeEntity> {
    /**
     * Header fields are plain strings, returned and stored as given, with no checks.
     */
    private String DocNo;
    private String TrnDate;
    /**
     * A second date held with the header. It is set and written to the parcel; this class has no
     * getter for it.
     */
    private String TrnDate1;
    private String BKHStaff;
    private String BKHStaffName;
    /**
     * Set and written to the parcel like TrnDate1; this class has no getter for it either.
     */
    private String KHStaffName;
    private String Address;
    /** Item n is at index n - 1. */
    private String[] scores = new String[25];
    /**
     * Remarks follow the score rule: item n's remark is remarks[n - 1], reached through the
     * _beizhu accessors.
     */
    private String[] remarks = new String[25];
    /**
     * Photo paths, with item n's path at paths[n - 1], reached through getPathn and setPathn.
     */
    private String[] paths = new String[25];

    /**
     * One-line header accessors read or replace the field directly.
     */
    public String getDocNo() { return DocNo; }
    public void setDocNo(String DocNo) { this.DocNo = DocNo; }
    public String getTrnDate() { return TrnDate; }
    public void setTrnDate(String TrnDate) { this.TrnDate = TrnDate; }
    public void setTrnDate1(String TrnDate1) { this.TrnDate1 = TrnDate1; }
    public String getBKHStaff() { return BKHStaff; }
    public void setBKHStaff(String BKHStaff) { this.BKHStaff = BKHStaff; }
    public String getBKHStaffName() { return BKHStaffName; }
    public void setBKHStaffName(String BKHStaffName) { this.BKHStaffName = BKHStaffName; }
    public void setKHStaffName(String KHStaffName) { this.KHStaffName = KHStaffName; }
    public String getAddress() { return Address; }
    public void setAddress(String Address) { this.Address = Address; }

    /**
     * In the score accessors the word in the name is the item number. getOne reads scores[0],
     * getTen reads scores[9], and item 18 uses getEightteen and setEightteen on scores[17].
     */
    public String getOne() { return scores[0]; }
    /**
     * Each setter overwrites one slot in place, nulls included; the array's length never changes.
     */
    public void setOne(String value) { scores[0] = value; }
    public String getTwo() { return scores[1]; }
    public void setTwo(String value) { scores[1] = value; }
    public String getThree() { return scores[2]; }
    public void setThree(String value) { scores[2] = value; }
    public String getFour() { return scores[3]; }
    public void setFour(String value) { scores[3] = value; }
    public String getFive() { return scores[4]; }
    public void setFive(String value) { scores[4] = value; }
    public String getSix() { return scores[5]; }
    public void setSix(String value) { scores[5] = value; }
    public String getSeven() { return scores[6]; }
    public void setSeven(String value) { scores[6] = value; }
    public String getEight() { return scores[7]; }
    public void setEight(String value) { scores[7] = value; }
    public String getNine() { return scores[8]; }
    public void setNine(String value) { scores[8] = value; }
    public String getTen() { return scores[9]; }
    public void setTen(String value) { scores[9] = value; }
    public String getEleven() { return scores[10]; }
    public void setEleven(String value) { scores[10] = value; }
    public String getTwelve() { return scores[11]; }
    public void setTwelve(String value) { scores[11] = value; }
    public String getThirteen() { return scores[12]; }
    public void setThirteen(String value) { scores[12] = value; }
    public String getFourteen() { return scores[13]; }
    public void setFourteen(String value) { scores[13] = value; }
    public String getFifteen() { return scores[14]; }
    public void setFifteen(String value) { scores[14] = value; }
    public String getSixteen() { return scores[15]; }
    public void setSixteen(String value) { scores[15] = value; }
    public String getSeventeen() { return scores[16]; }
    public void setSeventeen(String value) { scores[16] = value; }
    public String getEightteen() { return scores[17]; }
    public void setEightteen(String value) { scores[17] = value; }
    public String getNineteen() { return scores[18]; }
    public void setNineteen(String value) { scores[18] = value; }
    /**
     * From item 20 on the names use Twelty: getTwelty is item 20 at scores[19], and getTwelty_one
     * is item 21 at scores[20].
     */
    public String getTwelty() { return scores[19]; }
    public void setTwelty(String value) { scores[19] = value; }
    public String getTwelty_one() { return scores[20]; }
    public void setTwelty_one(String value) { scores[20] = value; }
    public String getTwelty_two() { return scores[21]; }
    public void setTwelty_two(String value) { scores[21] = value; }
    public String getTwelty_three() { return scores[22]; }
    public void setTwelty_three(String value) { scores[22] = value; }
    public String getTwelty_four() { return scores[23]; }
    public void setTwelty_four(String value) { scores[23] = value; }
    /**
     * getTwelty_five reads the last slot, scores[24]. A 26th item would need larger arrays, not
     * only new accessors.
     */
    public String getTwelty_five() { return scores[24]; }
    public void setTwelty_five(String value) { scores[24] = value; }

    /**
     * The remark accessors mirror the score accessors with a _beizhu suffix: getOne_beizhu reads
     * remarks[0].
     */
    public String getOne_beizhu() { return remarks[0]; }
    public void setOne_beizhu(String value) { remarks[0] = value; }
    public String getTwo_beizhu() { return remarks[1]; }
    public void setTwo_beizhu(String value) { remarks[1] = value; }
    public String getThree_beizhu() { return remarks[2]; }
    public void setThree_beizhu(String value) { remarks[2] = value; }
    public String getFour_beizhu() { return remarks[3]; }
    public void setFour_beizhu(String value) { remarks[3] = value; }
    public String getFive_beizhu() { return remarks[4]; }
    public void setFive_beizhu(String value) { remarks[4] = value; }
    public String getSix_beizhu() { return remarks[5]; }
    public void setSix_beizhu(String value) { remarks[5] = value; }
    public String getSeven_beizhu() { return remarks[6]; }
    public void setSeven_beizhu(String value) { remarks[6] = value; }
    public String getEight_beizhu() { return remarks[7]; }
    public void setEight_beizhu(String value) { remarks[7] = value; }
    public String getNine_beizhu() { return remarks[8]; }
    public void setNine_beizhu(String value) { remarks[8] = value; }
    public String getTen_beizhu() { return remarks[9]; }
    public void setTen_beizhu(String value) { remarks[9] = value; }
    public String getEleven_beizhu() { return remarks[10]; }
    public void setEleven_beizhu(String value) { remarks[10] = value; }
    public String getTwelve_beizhu() { return remarks[11]; }
    public void setTwelve_beizhu(String value) { remarks[11] = value; }
    public String getThirteen_beizhu() { return remarks[12]; }
    public void setThirteen_beizhu(String value) { remarks[12] = value; }
    public String getFourteen_beizhu() { return remarks[13]; }
    public void setFourteen_beizhu(String value) { remarks[13] = value; }
    public String getFifteen_beizhu() { return remarks[14]; }
    public void setFifteen_beizhu(String value) { remarks[14] = value; }
    public String getSixteen_beizhu() { return remarks[15]; }
    public void setSixteen_beizhu(String value) { remarks[15] = value; }
    public String getSeventeen_beizhu() { return remarks[16]; }
    public void setSeventeen_beizhu(String value) { remarks[16] = value; }
    public String getEightteen_beizhu() { return remarks[17]; }
    public void setEightteen_beizhu(String value) { remarks[17] = value; }
    public String getNineteen_beizhu() { return remarks[18]; }
    public void setNineteen_beizhu(String value) { remarks[18] = value; }
    /**
     * As with scores, getTwelty_beizhu is item 20 at remarks[19].
     */
    public String getTwelty_beizhu() { return remarks[19]; }
    public void setTwelty_beizhu(String value) { remarks[19] = value; }
    public String getTwelty_one_beizhu() { return remarks[20]; }
    public void setTwelty_one_beizhu(String value) { remarks[20] = value; }
    public String getTwelty_two_beizhu() { return remarks[21]; }
    public void setTwelty_two_beizhu(String value) { remarks[21] = value; }
    public String getTwelty_three_beizhu() { return remarks[22]; }
    public void setTwelty_three_beizhu(String value) { remarks[22] = value; }
    public String getTwelty_four_beizhu() { return remarks[23]; }
    public void setTwelty_four_beizhu(String value) { remarks[23] = value; }
    /**
     * The last remark, item 25, is at remarks[24].
     */
    public String getTwelty_five_beizhu() { return remarks[24]; }
    public void setTwelty_five_beizhu(String value) { remarks[24] = value; }

    /**
     * The path accessors number items from 1: getPath1 reads paths[0], so setPath7 changes only
     * paths[6].
     */
    public String getPath1() { return paths[0]; }
    public void setPath1(String value) { paths[0] = value; }
    public String getPath2() { return paths[1]; }
    public void setPath2(String value) { paths[1] = value; }
    public String getPath3() { return paths[2]; }
    public void setPath3(String value) { paths[2] = value; }
    public String getPath4() { return paths[3]; }
    public void setPath4(String value) { paths[3] = value; }
    public String getPath5() { return paths[4]; }
    public void setPath5(String value) { paths[4] = value; }
    public String getPath6() { return paths[5]; }
    public void setPath6(String value) { paths[5] = value; }
    public String getPath7() { return paths[6]; }
    public void setPath7(String value) { paths[6] = value; }
    public String getPath8() { return paths[7]; }
    public void setPath8(String value) { paths[7] = value; }
    public String getPath9() { return paths[8]; }
    public void setPath9(String value) { paths[8] = value; }
    public String getPath10() { return paths[9]; }
    public void setPath10(String value) { paths[9] = value; }
    public String getPath11() { return paths[10]; }
    public void setPath11(String value) { paths[10] = value; }
    public String getPath12() { return paths[11]; }
    public void setPath12(String value) { paths[11] = value; }
    public String getPath13() { return paths[12]; }
    public void setPath13(String value) { paths[12] = value; }
    public String getPath14() { return paths[13]; }
    public void setPath14(String value) { paths[13] = value; }
    public String getPath15() { return paths[14]; }
    public void setPath15(String value) { paths[14] = value; }
    public String getPath16() { return paths[15]; }
    public void setPath16(String value) { paths[15] = value; }
    public String getPath17() { return paths[16]; }
    public void setPath17(String value) { paths[16] = value; }
    public String getPath18() { return paths[17]; }
    public void setPath18(String value) { paths[17] = value; }
    public String getPath19() { return paths[18]; }
    public void setPath19(String value) { paths[18] = value; }
    public String getPath20() { return paths[19]; }
    public void setPath20(String value) { paths[19] = value; }
    public String getPath21() { return paths[20]; }
    public void setPath21(String value) { paths[20] = value; }
    public String getPath22() { return paths[21]; }
    public void setPath22(String value) { paths[21] = value; }
    public String getPath23() { return paths[22]; }
    public void setPath23(String value) { paths[22] = value; }
    public String getPath24() { return paths[23]; }
    public void setPath24(String value) { paths[23] = value; }
    /**
     * getPath25 reads the last slot, paths[24].
     */
    public String getPath25() { return paths[24]; }
    public void setPath25(String value) { paths[24] = value; }

    /**
     * Leaves every header field null and all 75 item slots null, in three arrays of 25.
     */
    public KaoHeEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first, before any header string.
        super.writeToParcel(dest, flags);
        // The header strings go in a fixed order. Parcel keeps no field names, so the reading
        // constructor must take them in exactly this sequence.
        dest.writeString(this.DocNo);
        dest.writeString(this.TrnDate);
        dest.writeString(this.TrnDate1);
        dest.writeString(this.BKHStaff);
        dest.writeString(this.BKHStaffName);
        dest.writeString(this.KHStaffName);
        dest.writeString(this.Address);
        // writeStringArray stores each array's length and then its elements, null elements
        // included. The order is scores, remarks, paths.
        dest.writeStringArray(this.scores);
        dest.writeStringArray(this.remarks);
        dest.writeStringArray(this.paths);
    }

    /**
     * Field order here must match writeToParcel exactly.
     */
    protected KaoHeEntity(Parcel in) {
        // Reads DocNo through Address in the order written. Swapping two lines would put one
        // field's text into another with no error.
        this.DocNo = in.readString();
        this.TrnDate = in.readString();
        this.TrnDate1 = in.readString();
        this.BKHStaff = in.readString();
        this.BKHStaffName = in.readString();
        this.KHStaffName = in.readString();
        this.Address = in.readString();
        // createStringArray builds a new array of the written length, 25 for an object made by
        // this class. It replaces the arrays the field initialisers created.
        this.scores = in.createStringArray();
        this.remarks = in.createStringArray();
        this.paths = in.createStringArray();
    }

    /**
     * Android's Parcelable machinery looks up this static CREATOR to rebuild objects.
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<KaoHeEntity> CREATOR = new Parcelable.Creator<KaoHeEntity>() {
        @Override
        public KaoHeEntity createFromParcel(Parcel source) {
            return new KaoHeEntity(source);
        }

        @Override
        public KaoHeEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for use when a Parcel
            // reads a typed array.
            return new KaoHeEntity[size];
        }
    };
}
