/*
 * Model for one part of a data entry, holding its header, subheader, image file name, content and
 * bookmark flag. Rows arrive through the fromCursor overloads, which delegate to DataPartDB.
 * Through Parcelable the object can travel in a Bundle, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The bookmark flag is the only field with a
 * setter.
 */
package com.syvaro.image.Models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.syvaro.image.Database.DataPartDB;
import com.syvaro.image.Utils.Utils;

//implements parcellable, so it can be send in bundle as parcelable object
public class DataPart implements Parcelable {
    private long ID;                    // dataparts._id
    private long DataID;                // dataparts.dataid
    private String Header;              // dataparts.header
    private String SubHeader;           // dataparts.subheader
    private String ImageFile;           // dataparts.imagefile
    private String Content;             // dataparts.content
    private boolean IsBookmarked;       // dataparts.isbookmarked

    public DataPart(long ID, long dataID, String header, String subHeader, String imageFile, String content, boolean isBookmarked) {
        this.ID = ID;
        this.DataID = dataID;
        this.Header = header;
        this.SubHeader = subHeader;
        this.ImageFile = imageFile;
        this.Content = content;
        this.IsBookmarked = isBookmarked;
    }

    public long getID(){ return ID; }
    public long getDataID(){ return DataID; }
    public String getHeader(){ return Header; }
    public String getSubHeader(){ return SubHeader; }
    public String getImageFile(){ return ImageFile; }
    public String getContent(){ return Content; }
    /**
     * Changes only this object; nothing here writes the flag back to the dataparts table.
     */
    public void setIsBookmarked(boolean bookmarked){ this.IsBookmarked = bookmarked; }
    public boolean isBookmarked() { return IsBookmarked; }

    public static DataPart fromCursor(Cursor c){
        return DataPartDB.fromCursor(c);
    }

    @Override
    public String toString(){
        // Joins the non-null text fields, each followed by a newline, and passes content through
        // Utils.stripHtml; ImageFile is never included. E.g. header "Intro" with the other two
        // null gives "Intro\n", and all null gives "".
        String strContent = "";
        strContent += (Header==null)?"":(Header+"\n");
        strContent += (SubHeader==null)?"":(SubHeader+"\n");
        strContent += (Content==null)?"":(Utils.stripHtml(Content)+"\n");
        return strContent;
    }

    public static DataPart fromCursor(Cursor c, int position) {
        return DataPartDB.fromCursor(c, position);
    }

    //region PARCELABLE
    protected DataPart(Parcel in) {
        // Reads in exactly the order writeToParcel writes: two longs, four strings, then one byte.
        // Changing only one side misreads every field after the change.
        this.ID = in.readLong();
        this.DataID = in.readLong();
        this.Header = in.readString();
        this.SubHeader = in.readString();
        this.ImageFile = in.readString();
        this.Content = in.readString();
        // Any non-zero byte means bookmarked, which matches the 1 or 0 that writeToParcel writes.
        this.IsBookmarked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.ID);
        dest.writeLong(this.DataID);
        dest.writeString(this.Header);
        dest.writeString(this.SubHeader);
        dest.writeString(this.ImageFile);
        dest.writeString(this.Content);
        dest.writeByte((byte) (this.IsBookmarked ? 1 : 0));
    }

    /**
     * Android uses this to rebuild DataPart objects and arrays from a parcel, and it only finds
     * the field if it is public, static and named CREATOR.
     */
    public static final Parcelable.Creator<DataPart> CREATOR = new Parcelable.Creator<DataPart>() {
        @Override
        public DataPart createFromParcel(Parcel in) {
            return new DataPart(in);
        }

        @Override
        public DataPart[] newArray(int size) {
            return new DataPart[size];
        }
    };
    //endregion
}
