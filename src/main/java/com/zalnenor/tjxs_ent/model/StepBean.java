/*
 * Models one step of a service record as a four-level tree of step, items, levels and values.
 * Every level is Parcelable, so a filled-in step can be sent between Android components with its
 * answers. Values carry both server content and user input (checked, value), and items carry page
 * layout state (withTopMargin); all of it survives parcelling. String getters return "" for null.
 * List getters return a fresh empty list for null that is never stored, so code that adds to a
 * list must set one with its setter first.
 */
package com.zalnenor.tjxs_ent.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务记录的一个步骤：步骤 → 项目(ItemsBean) → 层级(LevelsBean) → 值(ValueBean)。
 * Parcelable, because it travels inside RepairStep.
 */
public class StepBean implements Parcelable {

    //步骤名称
    private String stepName;
    //步骤类型名称
    private String stepTypeName;
    private List<ItemsBean> items;

    public StepBean() {
    }

    public String getStepName() {
        return stepName == null ? "" : stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getStepTypeName() {
        return stepTypeName == null ? "" : stepTypeName;
    }

    public void setStepTypeName(String stepTypeName) {
        this.stepTypeName = stepTypeName;
    }

    public List<ItemsBean> getItems() {
        // A null list gives a new list that is not kept, so anything added to it is lost; call
        // setItems before editing.
        return items == null ? new ArrayList<ItemsBean>() : items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in exactly the order the Parcel constructor reads them, so adding a
        // field means changing both places together.
        dest.writeString(this.stepName);
        dest.writeString(this.stepTypeName);
        // writeTypedList calls writeToParcel on each item, so the whole subtree goes into one
        // parcel; a null list comes back as null.
        dest.writeTypedList(this.items);
    }

    protected StepBean(Parcel in) {
        this.stepName = in.readString();
        this.stepTypeName = in.readString();
        // ItemsBean.CREATOR rebuilds each item, and each item in turn rebuilds its levels and
        // their values.
        this.items = in.createTypedArrayList(ItemsBean.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<StepBean> CREATOR = new Parcelable.Creator<StepBean>() {
        @Override
        public StepBean createFromParcel(Parcel source) {
            return new StepBean(source);
        }

        @Override
        public StepBean[] newArray(int size) {
            return new StepBean[size];
        }
    };

    /**
     * 步骤中的一个项目，标题行后面跟它的各个层级
     */
    public static class ItemsBean implements Parcelable {
        private String name;
        /**
         * Page state, not server data: true except for the first item of a step page.
         */
        private boolean withTopMargin = true;
        private List<LevelsBean> levels;

        public ItemsBean() {
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isWithTopMargin() {
            return withTopMargin;
        }

        public void setWithTopMargin(boolean withTopMargin) {
            this.withTopMargin = withTopMargin;
        }

        public List<LevelsBean> getLevels() {
            // Same null handling as getItems: a fresh list that the item does not keep.
            return levels == null ? new ArrayList<LevelsBean>() : levels;
        }

        public void setLevels(List<LevelsBean> levels) {
            this.levels = levels;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            // Stored as one byte, 1 for true and 0 for false.
            dest.writeByte(this.withTopMargin ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.levels);
        }

        protected ItemsBean(Parcel in) {
            this.name = in.readString();
            // Any non-zero byte reads back as true.
            this.withTopMargin = in.readByte() != 0;
            this.levels = in.createTypedArrayList(LevelsBean.CREATOR);
        }

        public static final Parcelable.Creator<ItemsBean> CREATOR = new Parcelable.Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        /**
         * 层级：type 11 单选，12 单选多选项，21 多选，31 输入，51 图片
         */
        public static class LevelsBean implements Parcelable {
            /**
             * The type code is not checked here, so any int round-trips through the parcel
             * unchanged.
             */
            private int type;
            private String name;
            //示意图地址，图片层级使用
            private String example;
            private List<ValueBean> values;

            public LevelsBean() {
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getExample() {
                return example == null ? "" : example;
            }

            public void setExample(String example) {
                this.example = example;
            }

            public List<ValueBean> getValues() {
                // A null list gives a new empty list that is not stored, so values added to it are
                // lost.
                return values == null ? new ArrayList<ValueBean>() : values;
            }

            public void setValues(List<ValueBean> values) {
                this.values = values;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Read back in the same order: type, name, example, then values.
                dest.writeInt(this.type);
                dest.writeString(this.name);
                dest.writeString(this.example);
                dest.writeTypedList(this.values);
            }

            protected LevelsBean(Parcel in) {
                this.type = in.readInt();
                this.name = in.readString();
                this.example = in.readString();
                this.values = in.createTypedArrayList(ValueBean.CREATOR);
            }

            public static final Parcelable.Creator<LevelsBean> CREATOR = new Parcelable.Creator<LevelsBean>() {
                @Override
                public LevelsBean createFromParcel(Parcel source) {
                    return new LevelsBean(source);
                }

                @Override
                public LevelsBean[] newArray(int size) {
                    return new LevelsBean[size];
                }
            };
        }

        /**
         * 层级中的一个值：选项、输入行或图片
         */
        public static class ValueBean implements Parcelable {
            private String name;
            //图片地址
            private String src;
            //输入的值
            private String value;
            //输入提示
            private String placeholder;
            //选项是否选中
            private boolean checked;

            public ValueBean() {
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSrc() {
                return src == null ? "" : src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public String getValue() {
                // Null and "" both come back as "", so an untouched input row reads the same as
                // one the user cleared.
                return value == null ? "" : value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getPlaceholder() {
                return placeholder == null ? "" : placeholder;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Five fields in a fixed order; the constructor below must read name, src, value,
                // placeholder, then checked.
                dest.writeString(this.name);
                dest.writeString(this.src);
                dest.writeString(this.value);
                dest.writeString(this.placeholder);
                // The checked state travels as one byte, so a selection made on one screen arrives
                // intact on the next.
                dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
            }

            protected ValueBean(Parcel in) {
                this.name = in.readString();
                this.src = in.readString();
                this.value = in.readString();
                this.placeholder = in.readString();
                // Any non-zero byte reads back as checked.
                this.checked = in.readByte() != 0;
            }

            public static final Parcelable.Creator<ValueBean> CREATOR = new Parcelable.Creator<ValueBean>() {
                @Override
                public ValueBean createFromParcel(Parcel source) {
                    return new ValueBean(source);
                }

                @Override
                public ValueBean[] newArray(int size) {
                    return new ValueBean[size];
                }
            };
        }
    }
}
