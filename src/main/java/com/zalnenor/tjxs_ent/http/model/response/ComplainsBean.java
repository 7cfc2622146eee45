/*
 * Describes one complaint: a name, number, int status, submit flag, a status display object
 * (colour, text, value) and the latest trace entry with an associated user. All three classes here
 * are Parcelable and write and read their fields in matching order. The outer writer embeds the
 * two nested objects through writeParcelable. getComplainName returns only the text before the
 * first '#', while the raw string is what gets parcelled.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ComplainsBean implements Parcelable {


    private String complainName;
    private long complainNo;
    private int status;
    private int isSubmitComlain;

    private StatusObjBean statusObj;
    private TraceBean trace;

    /**
     * Splits on "#" and keeps element 0: "Fault#12" gives "Fault", "#12" gives "" because the
     * first piece is empty, and "Fault" with no '#' comes back whole. The length check matters for
     * input made only of '#', such as "##". There split drops the trailing empty strings and
     * leaves an array of length 0, so args[0] would throw ArrayIndexOutOfBoundsException. Null
     * also gives "".
     */
    public String getComplainName() {
        String temp ;
        if (complainName == null) {
            temp = "";
        }else {
            String[] args = complainName.split("#");
            if (args.length > 0) {
                temp = args[0];
            }else{
                temp = "";
            }
        }
        return temp;
    }

    /**
     * Stores the full string, including any '#' suffix; only the getter trims it.
     */
    public void setComplainName(String complainName) {
        this.complainName = complainName;
    }

    public long getComplainNo() {
        return complainNo;
    }

    public void setComplainNo(long complainNo) {
        this.complainNo = complainNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returned as the raw int; no meaning is attached to its values here.
     */
    public int getIsSubmitComlain() {
        return isSubmitComlain;
    }

    public void setIsSubmitComlain(int isSubmitComlain) {
        this.isSubmitComlain = isSubmitComlain;
    }

    public StatusObjBean getStatusObj() {
        return statusObj;
    }

    public void setStatusObj(StatusObjBean statusObj) {
        this.statusObj = statusObj;
    }

    public TraceBean getTrace() {
        return trace;
    }

    public void setTrace(TraceBean trace) {
        this.trace = trace;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * complainName is written unsplit, so the '#' suffix survives the round trip. The six writes
     * must line up with the six reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.complainName);
        dest.writeLong(this.complainNo);
        dest.writeInt(this.status);
        dest.writeInt(this.isSubmitComlain);
        dest.writeParcelable(this.statusObj, flags);
        dest.writeParcelable(this.trace, flags);
    }

    public ComplainsBean() {
    }

    protected ComplainsBean(Parcel in) {
        this.complainName = in.readString();
        this.complainNo = in.readLong();
        this.status = in.readInt();
        this.isSubmitComlain = in.readInt();
        // Each nested object is rebuilt with its own class loader and CREATOR; a null written for
        // it comes back null.
        this.statusObj = in.readParcelable(StatusObjBean.class.getClassLoader());
        this.trace = in.readParcelable(TraceBean.class.getClassLoader());
    }

    public static final Creator<ComplainsBean> CREATOR = new Creator<ComplainsBean>() {
        @Override
        public ComplainsBean createFromParcel(Parcel source) {
            return new ComplainsBean(source);
        }

        @Override
        public ComplainsBean[] newArray(int size) {
            return new ComplainsBean[size];
        }
    };

    /**
     * Status display data: a colour string, a text label and an int value, parcelled in that
     * order.
     */
    public static class StatusObjBean implements Parcelable {

        private String color;
        private String text;
        private int value;

        public String getColor() {
            return color == null ? "" : color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.color);
            dest.writeString(this.text);
            dest.writeInt(this.value);
        }

        public StatusObjBean() {
        }

        protected StatusObjBean(Parcel in) {
            this.color = in.readString();
            this.text = in.readString();
            this.value = in.readInt();
        }

        public static final Creator<StatusObjBean> CREATOR = new Creator<StatusObjBean>() {
            @Override
            public StatusObjBean createFromParcel(Parcel source) {
                return new StatusObjBean(source);
            }

            @Override
            public StatusObjBean[] newArray(int size) {
                return new StatusObjBean[size];
            }
        };
    }

    /**
     * One trace entry on the complaint: content text, creation time, id and an associated
     * ComplainUserBean embedded with writeParcelable.
     */
    public static class TraceBean implements Parcelable {

        private String content;
        private long ctime;
        private long id;
        private ComplainUserBean user;

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public ComplainUserBean getUser() {
            return user;
        }

        public void setUser(ComplainUserBean user) {
            this.user = user;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeLong(this.ctime);
            dest.writeLong(this.id);
            dest.writeParcelable(this.user, flags);
        }

        public TraceBean() {
        }

        /**
         * Reads content, ctime, id and user in the order writeToParcel writes them.
         */
        protected TraceBean(Parcel in) {
            this.content = in.readString();
            this.ctime = in.readLong();
            this.id = in.readLong();
            this.user = in.readParcelable(ComplainUserBean.class.getClassLoader());
        }

        public static final Creator<TraceBean> CREATOR = new Creator<TraceBean>() {
            @Override
            public TraceBean createFromParcel(Parcel source) {
                return new TraceBean(source);
            }

            @Override
            public TraceBean[] newArray(int size) {
                return new TraceBean[size];
            }
        };
    }
}
