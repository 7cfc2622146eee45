/*
 * Holds the steps for one service template: an id, the template id and name, a saveOnly string, a
 * viewOnly flag and a list of StepBean steps. It implements Parcelable so instances can be passed
 * through Android Parcels. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, and CREATOR rebuilds instances through that constructor.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs_ent.model.StepBean;

import java.util.ArrayList;

public class RepairStep implements Parcelable {


    private long id;
    private String serviceTemplateName;
    /**
     * A String rather than a boolean; its content is passed through as given, and null reads back
     * as an empty string.
     */
    private String saveOnly;
    private long serviceTemplateId;
    private boolean viewOnly;
    private ArrayList<StepBean> steps;

    public RepairStep() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getServiceTemplateName() {
        return serviceTemplateName == null ? "" : serviceTemplateName;
    }

    public void setServiceTemplateName(String serviceTemplateName) {
        this.serviceTemplateName = serviceTemplateName;
    }

    public String getSaveOnly() {
        return saveOnly == null ? "" : saveOnly;
    }

    public void setSaveOnly(String saveOnly) {
        this.saveOnly = saveOnly;
    }

    public long getServiceTemplateId() {
        return serviceTemplateId;
    }

    public void setServiceTemplateId(long serviceTemplateId) {
        this.serviceTemplateId = serviceTemplateId;
    }

    public boolean isViewOnly() {
        return viewOnly;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    public ArrayList<StepBean> getSteps() {
        return steps == null ? new ArrayList<>() : steps;
    }

    public void setSteps(ArrayList<StepBean> steps) {
        this.steps = steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes saveOnly, serviceTemplateName, serviceTemplateId, id, viewOnly as one byte, then
     * steps. Reordering or adding a field here without the same change in the Parcel constructor
     * makes every later read misalign.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.saveOnly);
        dest.writeString(this.serviceTemplateName);
        dest.writeLong(this.serviceTemplateId);
        dest.writeLong(this.id);
        dest.writeByte(this.viewOnly ? (byte) 1 : (byte) 0);
        // A null steps list is written as a null marker, so createTypedArrayList gives back null
        // and getSteps then returns an empty list.
        dest.writeTypedList(this.steps);
    }

    protected RepairStep(Parcel in) {
        this.saveOnly = in.readString();
        this.serviceTemplateName = in.readString();
        this.serviceTemplateId = in.readLong();
        this.id = in.readLong();
        this.viewOnly = in.readByte() != 0;
        // Relies on StepBean.CREATOR reading each step exactly as StepBean writes it.
        this.steps = in.createTypedArrayList(StepBean.CREATOR);
    }

    public static final Parcelable.Creator<RepairStep> CREATOR = new Parcelable.Creator<RepairStep>() {
        @Override
        public RepairStep createFromParcel(Parcel source) {
            return new RepairStep(source);
        }

        @Override
        public RepairStep[] newArray(int size) {
            return new RepairStep[size];
        }
    };
}
