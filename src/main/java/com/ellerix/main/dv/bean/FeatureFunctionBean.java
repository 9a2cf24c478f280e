/*
 * Holds one feature entry: ids, display text, media links, flags, a parameter list, workflow data
 * and optional child features. It moves between Android components as a Parcelable and is turned
 * into a PageConfigBean for a page. The Parcel constructor and writeToParcel share one fixed field
 * order, and the child list is present only when layout_type is 4. Most lookups scan param for the
 * first entry whose type or name equals a fixed string, and getPageConfigBean combines their
 * results. A play flag is kept outside the parcel, logged on every set and read, and counted in
 * equals.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.bean.AppLogger;
import app.bean.PageConfigBean;

public class FeatureFunctionBean implements Parcelable {
    private static final String TAG = "FeatureFunctionBean";
    public int id;//功能id
    public int category_id;//分组id
    public String name;//功能名称
    public String name_en;//功能名称
    public int type;//类型
    public int price;
    public String image;//功能显示图片
    public String video;//视频示例
    public String thumbnail;//视频示例缩略图
    public int is_new;//是否是新功能
    public int is_hot;//是否是热门
    public int status;//是否展示
    public String min_version;//最小版本号
    public String current_version;//当前版本号
    public String android_current_version;
    public String model;
    /**
     * Entries scanned by the lookup methods; each lookup takes the first entry that matches, so
     * the order of this list decides which duplicate wins.
     */
    public List<UniverseParamBean> param;
    public int generator_id;
    public List<String> workflow_id;
    public List<WorkflowDataItem> workflow_data;
    /**
     * Starts as an empty list so addFunction works on a freshly built bean; it goes into a parcel
     * only when layout_type is 4.
     */
    public List<FeatureFunctionBean> subList = new ArrayList<>();
    /**
     * Per-instance play state held in an AtomicBoolean; it is never written to a parcel, so an
     * unparceled copy always starts at false, and equals compares it.
     */
    private final transient AtomicBoolean playFlag = new AtomicBoolean(false);
    public List<String> banner;
    /**
     * Also tells the parcel code whether subList follows, which is why it is written and read
     * before that list.
     */
    public int layout_type;

    public FeatureFunctionBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; min_version, current_version
     * and android_current_version are not in the parcel and stay null, and playFlag starts false.
     */
    public FeatureFunctionBean(Parcel in) {
        id = in.readInt();
        category_id = in.readInt();
        name = in.readString();
        image = in.readString();
        thumbnail = in.readString();
        type = in.readInt();
        is_new = in.readInt();
        is_hot = in.readInt();
        status = in.readInt();
        price = in.readInt();
        layout_type = in.readInt();
        video = in.readString();
        name_en = in.readString();
        model = in.readString();
        // readTypedList and readStringList fill a list they are given rather than creating one, so
        // each list is made empty first.
        param = new ArrayList<>();
        in.readTypedList(param, UniverseParamBean.CREATOR);
        banner = new ArrayList<>();
        in.readStringList(banner);
        // 子功能列表只在 layout_type 为 4 时写入
        if (layout_type == 4) {
            // Each child is read by this same constructor through CREATOR, so a child whose
            // layout_type is 4 reads its own children in turn.
            subList = in.createTypedArrayList(CREATOR);
        } else {
            subList = new ArrayList<>();
        }
        generator_id = in.readInt();
        workflow_id = new ArrayList<>();
        in.readStringList(workflow_id);
        workflow_data = new ArrayList<>();
        in.readTypedList(workflow_data, WorkflowDataItem.CREATOR);
    }

    /**
     * Appended children reach a parcel only if layout_type is 4 at write time; otherwise the
     * reader gets an empty subList.
     */
    public void addFunction(FeatureFunctionBean function) {
        subList.add(function);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read at the same position in the Parcel constructor, or
        // every later read is shifted.
        dest.writeInt(id);
        dest.writeInt(category_id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(thumbnail);
        dest.writeInt(type);
        dest.writeInt(is_new);
        dest.writeInt(is_hot);
        dest.writeInt(status);
        dest.writeInt(price);
        dest.writeInt(layout_type);
        dest.writeString(video);
        dest.writeString(name_en);
        dest.writeString(model);
        dest.writeTypedList(param);
        dest.writeStringList(banner);
        // Example: with layout_type 3 the value written after banner is generator_id; with 4 the
        // child list comes first, and the reader expects it because it has already read
        // layout_type.
        if (layout_type == 4) {
            dest.writeTypedList(subList);
        }
        dest.writeInt(generator_id);
        dest.writeStringList(workflow_id);
        dest.writeTypedList(workflow_data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeatureFunctionBean> CREATOR = new Creator<FeatureFunctionBean>() {
        @Override
        public FeatureFunctionBean createFromParcel(Parcel in) {
            return new FeatureFunctionBean(in);
        }

        @Override
        public FeatureFunctionBean[] newArray(int size) {
            return new FeatureFunctionBean[size];
        }
    };

    @Override
    public String toString() {
        // playFlag prints through AtomicBoolean's own string, which is its current value; hashCode
        // comes from Object because this class does not override it, so two equal beans still log
        // different numbers.
        return "FeatureFunctionBean{" +
                ", name='" + name + '\'' +
                ", name_en='" + name_en + '\'' +
                ", is_hot='" + is_hot + '\'' +
                ", status='" + status + '\'' +
                ", video='" + video + '\'' +
                ", image='" + image + '\'' +
                ", playFlag=" + playFlag +
                ", min_version=" + min_version +
                ", current_version=" + current_version +
                ", android_current_version=" + android_current_version +
                ", hashCode= " + this.hashCode() +
                ", param= " + param +
                ", model= " + model +
                '}';
    }

    /**
     * Makes the same content comparison as equals but leaves out playFlag, so a playing copy and a
     * stopped copy of one feature match; is_hot, price, video and the remaining fields are not
     * compared.
     */
    public boolean myEquals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeatureFunctionBean that = (FeatureFunctionBean) o;
        return id == that.id &&
                category_id == that.category_id &&
                type == that.type &&
                is_new == that.is_new &&
                status == that.status &&
                Objects.equals(name, that.name) &&
                Objects.equals(image, that.image) &&
                Objects.equals(param, that.param) &&
                Objects.equals(banner, that.banner);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeatureFunctionBean that = (FeatureFunctionBean) o;
        return id == that.id &&
                category_id == that.category_id &&
                type == that.type &&
                is_new == that.is_new &&
                status == that.status &&
                Objects.equals(name, that.name) &&
                Objects.equals(image, that.image) &&
                playFlag.get() == that.playFlag.get() &&
                Objects.equals(param, that.param) &&
                Objects.equals(banner, that.banner);
    }


    public void setPlayFlag(boolean _playFlag) {
        // Element 0 of the new stack trace is this method and element 1 is its caller, so index 2
        // logs the frame one level above the direct caller.
        AppLogger.INSTANCE.log(TAG, "setPlayFlag: stack =" + new RuntimeException().getStackTrace()[2] + "playFlag =" + _playFlag);
        this.playFlag.set(_playFlag);
    }

    public boolean isPlayFlag() {
        // Logs each read with the identity hash, so the log can tell instances apart.
        AppLogger.INSTANCE.log(TAG, "isPlayFlag: = " + this.playFlag.get() + ",hashCode = " + this.hashCode());
        return this.playFlag.get();
    }


    /**
     * Hands out the live flag; calling set or get on it skips the logging that setPlayFlag and
     * isPlayFlag do.
     */
    public AtomicBoolean getPlayFlag() {
        return playFlag;
    }

    /**
     * Returns the name of the first entry whose type is "1"; it returns null when param is null,
     * empty or has no such entry, and entries with a null type never match.
     */
    public String getUploadImageName() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals(bean.type, "1")) {
                return bean.name;
            }
        }
        return null;
    }

    /**
     * Same scan as getUploadImageName with type "6", returning the name.
     */
    public String getNumName() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals(bean.type, "6")) {
                return bean.name;
            }
        }
        return null;
    }

    /**
     * Uses the first type "6" entry but returns its default_value instead of its name.
     */
    public String getNumDefaultValue() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals(bean.type, "6")) {
                return bean.default_value;
            }
        }
        return null;
    }

    /**
     * Name of the first type "2" entry, or null.
     */
    public String getVideoName() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals(bean.type, "2")) {
                return bean.name;
            }
        }
        return null;
    }

    /**
     * Name of the first type "5" entry; getVoiceUrlValue reads the same entry.
     */
    public String getVoiceUrlName() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals(bean.type, "5")) {
                return bean.name;
            }
        }
        return null;
    }

    /**
     * default_value of the first type "5" entry, the same entry getVoiceUrlName uses.
     */
    public String getVoiceUrlValue() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals(bean.type, "5")) {
                return bean.default_value;
            }
        }
        return null;
    }

    /**
     * Name of the first type "4" entry, or null.
     */
    public String getTwoPhotoName() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals(bean.type, "4")) {
                return bean.name;
            }
        }
        return null;
    }

    /**
     * Collects every type "3" entry in order; it returns an empty list when none match and null
     * only when param itself is null.
     */
    public List<UniverseParamBean> getDefaultValueList() {
        if (param == null) {
            return null;
        }
        List<UniverseParamBean> list = new ArrayList<>();
        for (UniverseParamBean bean : param) {
            if (Objects.equals("3", bean.type)) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Name of the first type "3" entry, which is also the first element of getDefaultValueList.
     */
    public String getPromptName() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals("3", bean.type)) {
                return bean.name;
            }
        }
        return null;
    }

    /**
     * default_value of the first type "3" entry.
     */
    public String getPromptDefaultSubmit() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals("3", bean.type)) {
                return bean.default_value;
            }
        }
        return null;
    }

    /**
     * placeholder of the first type "3" entry; getPromptDisplay returns the same value.
     */
    public String getPrompt() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals("3", bean.type)) {
                return bean.placeholder;
            }
        }
        return null;
    }

    public String getPromptDisplay() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals("3", bean.type)) {
                return bean.placeholder;
            }
        }
        return null;
    }

    /**
     * Matches on the entry name "ratio" rather than on type and returns that entry's
     * default_value.
     */
    public String getRatioByNameField() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals("ratio", bean.name)) {
                return bean.default_value;
            }
        }
        return null;
    }

    /**
     * Same name-based scan, for "duration".
     */
    public String getDurationByNameField() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals("duration", bean.name)) {
                return bean.default_value;
            }
        }
        return null;
    }

    /**
     * Parses the default_value of the first entry named "image_num", so "4" gives 4. A null param,
     * no such entry, or a value parseInt rejects (null, "", "3.5") all give 0.
     */
    public Integer getImageNum() {
        if (param == null) {
            return 0;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals("image_num", bean.name)) {
                try {
                    return Integer.parseInt(bean.default_value);
                } catch (Exception e) {
                    AppLogger.INSTANCE.log("获取PageNum出错", "获取PageNum出错");
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * default_value of the first entry named "model".
     */
    public String getModelNameByNameField() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals("model", bean.name)) {
                return bean.default_value;
            }
        }
        return null;
    }


    /**
     * default_value of the first entry named "prompt"; this is a separate lookup from the type "3"
     * prompt lookups.
     */
    public String getPromptByNameField() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals("prompt", bean.name)) {
                return bean.default_value;
            }
        }
        return null;

    }

    /**
     * default_value of the first entry named "prompt_step1".
     */
    public String getPromptByStep1Field() {
        if (param == null) {
            return null;
        }
        for (UniverseParamBean bean : param) {
            if (Objects.equals("prompt_step1", bean.name)) {
                return bean.default_value;
            }
        }
        return null;

    }

    /**
     * Boxes the int price, so the result is never null.
     */
    public Integer getPrice() {
        return this.price;

    }


    /**
     * Builds a new PageConfigBean on every call from the fields and the param lookups; nothing is
     * cached, so changes to param show up on the next call.
     */
    public PageConfigBean getPageConfigBean() {
        AppLogger.INSTANCE.log(TAG, "toFunPage: feature = " + this);
        PageConfigBean pageConfigBean = new PageConfigBean();
        pageConfigBean.featureId = id;
        // Fields guarded by a null check keep PageConfigBean's own value when the lookup finds
        // nothing.
        if (thumbnail != null) {
            pageConfigBean.thumbnail = thumbnail;
        }

        pageConfigBean.name = name;
        // getNameEn falls back to name, so title stays unset only when both are null.
        if (getNameEn() != null) {
            pageConfigBean.title = getNameEn();
        }

        String uploadImageName = getUploadImageName();

        if (uploadImageName != null) {
            pageConfigBean.submitImageName = uploadImageName;
        }
        String promptName = getPromptName();

        if (promptName != null) {
            pageConfigBean.promptName = promptName;
        }
        String prompt = getPrompt();

        if (prompt != null) {
            pageConfigBean.prompt = prompt;
        }
        List<UniverseParamBean> defaultValueList = getDefaultValueList();

        // getDefaultValueList returns null only when param is null, so paramList is usually
        // replaced, possibly by an empty list.
        if (defaultValueList != null) {
            pageConfigBean.paramList = defaultValueList;
        }
        // Converted to text by concatenation, so 7 becomes "7".
        pageConfigBean.type = type + "";
        String voiceUrlName = getVoiceUrlName();

        if (voiceUrlName != null) {
            pageConfigBean.voiceUrlName = voiceUrlName;
        }
        String voiceUrlValue = getVoiceUrlValue();

        // Name and value come from the same first type "5" entry, so the value is copied, possibly
        // as null, whenever that entry has a name.
        if (voiceUrlName != null) {
            pageConfigBean.voiceUrlValue = voiceUrlValue;
        }
        String numName = getNumName();

        if (numName != null) {
            pageConfigBean.numName = numName;
        }

        // These are assigned unconditionally and can overwrite PageConfigBean's defaults with
        // null.
        pageConfigBean.defaultSubmitPrompt = getPromptDefaultSubmit();
        pageConfigBean.displayPrompt = getPromptDisplay();
        pageConfigBean.promptByNameField = getPromptByNameField();
        pageConfigBean.modelName = getModelNameByNameField();

        pageConfigBean.ratio = getRatioByNameField();

        pageConfigBean.duration = getDurationByNameField();
        pageConfigBean.promptStep1 = getPromptByStep1Field();
        AppLogger.INSTANCE.log(TAG, "toFunPage: feature.video = " + video);
        // Adds to the list PageConfigBean already holds; video is added even when it is null.
        pageConfigBean.banners.add(video);

        pageConfigBean.generatorId = generator_id;
        // Passes the same list objects, not copies, so later edits through either bean show in
        // both.
        pageConfigBean.workflowId = workflow_id;
        pageConfigBean.workflowData = workflow_data;
        pageConfigBean.imageNum = getImageNum();
        pageConfigBean.price = getPrice();

        return pageConfigBean;

    }

    /**
     * Returns name_en when it is present, otherwise name, which may itself be null.
     */
    public String getNameEn() {
        if (name_en != null) {
            return name_en;
        }
        return name;
    }
}
