/*
 * Holds the settings for one feature page and lets Android pass them between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in exactly that order, so the two must always change together. CREATOR is how the
 * platform rebuilds an instance from a Parcel. toString prints only a subset of the fields.
 */
package app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellerix.main.dv.bean.UniverseParamBean;
import com.ellerix.main.dv.bean.WorkflowDataItem;

import java.util.ArrayList;
import java.util.List;

public class PageConfigBean implements Parcelable {
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with whatever
     * createStringArrayList returns, which is null when a null list was written.
     */
    public List<String> banners = new ArrayList<>();
    public String title;
    /**
     * The empty-string defaults for subtitle and thumbnail hold only for the no-arg constructor;
     * the Parcel constructor overwrites them with the parcelled values.
     */
    public String subtitle = "";
    public String prompt;
    public List<UniverseParamBean> paramList;
    /**
     * Boxed so it can be null; writeToParcel records that with a presence byte, since Parcel has
     * no nullable long.
     */
    public Long templateId;
    public String thumbnail = "";
    public String guideDesc;
    public List<String> guideImages;
    public String submitImageName;
    public String promptName;
    public String type;
    public String subType;
    public int displayOrder;
    public int imageNum;

    public int generatorId;
    public List<String> workflowId; // workflow id
    public List<WorkflowDataItem> workflowData; // workflow 数据

    public int featureId;

    public String description;
    public String tip;
    public String displayPrompt;
    public String defaultSubmitPrompt;
    public String promptStep1;
    public String guideTitle;

    public String name;
    public String hint;
    public String placeholder;

    // The settings a feature's param list gives by name (see FeatureFunctionBean.getPageConfigBean).
    public String voiceUrlName;
    public String voiceUrlValue;
    public String numName;
    public String promptByNameField;
    public String modelName;
    public String ratio;
    public String duration;
    public int price;

    public PageConfigBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: each field must be read at the same position in
        // PageConfigBean(Parcel), and reordering or adding a field on one side only shifts every
        // later read.
        dest.writeStringList(this.banners);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.prompt);
        // A null paramList is written as a marker and comes back as null; each element is written
        // through its own Parcelable code.
        dest.writeTypedList(this.paramList);
        // Flag byte 0 means absent and 1 means a long follows; for example, templateId 42 writes
        // byte 1 then 42, while null writes only byte 0.
        if (this.templateId == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeLong(this.templateId);
        }
        dest.writeString(this.guideDesc);
        dest.writeStringList(this.guideImages);
        dest.writeString(this.submitImageName);
        dest.writeString(this.promptName);
        dest.writeString(this.type);
        dest.writeString(this.subType);
        dest.writeString(this.description);
        dest.writeString(this.tip);
        dest.writeString(this.displayPrompt);
        dest.writeString(this.defaultSubmitPrompt);
        dest.writeString(this.guideTitle);
        dest.writeString(this.name);
        dest.writeString(this.hint);
        dest.writeString(this.placeholder);
        dest.writeString(this.promptStep1);
        // thumbnail is written here, not beside its declaration, and the reader mirrors this
        // position.
        dest.writeString(this.thumbnail);
        dest.writeInt(this.featureId);
        dest.writeInt(this.generatorId);
        dest.writeStringList(this.workflowId);
        dest.writeTypedList(this.workflowData);
        dest.writeInt(this.imageNum);
        dest.writeInt(this.displayOrder);
        dest.writeString(this.voiceUrlName);
        dest.writeString(this.voiceUrlValue);
        dest.writeString(this.numName);
        dest.writeString(this.promptByNameField);
        dest.writeString(this.modelName);
        dest.writeString(this.ratio);
        dest.writeString(this.duration);
        // price is the last value written; appending new fields after it on both sides keeps every
        // earlier position unchanged.
        dest.writeInt(this.price);
    }

    /**
     * Called by CREATOR.createFromParcel; it reads in exactly the order writeToParcel wrote, so
     * any mismatch misassigns every later field.
     */
    public PageConfigBean(Parcel photoStyleCategory) {
        super();
        this.banners = photoStyleCategory.createStringArrayList();
        this.title = photoStyleCategory.readString();
        this.subtitle = photoStyleCategory.readString();
        this.prompt = photoStyleCategory.readString();
        // Rebuilding each element depends on UniverseParamBean.CREATOR matching how that class
        // writes itself.
        this.paramList = photoStyleCategory.createTypedArrayList(UniverseParamBean.CREATOR);
        // A long is read only when the flag is nonzero, so a null templateId round-trips as null
        // instead of consuming eight bytes.
        if(photoStyleCategory.readByte() == 0) {
            this.templateId = null;
        } else {
            this.templateId = Long.valueOf(photoStyleCategory.readLong());
        }
        this.guideDesc = photoStyleCategory.readString();
        this.guideImages = photoStyleCategory.createStringArrayList();
        this.submitImageName = photoStyleCategory.readString();
        this.promptName = photoStyleCategory.readString();
        this.type = photoStyleCategory.readString();
        this.subType = photoStyleCategory.readString();
        this.description  = photoStyleCategory.readString();
        this.tip = photoStyleCategory.readString();
        this.displayPrompt = photoStyleCategory.readString();
        this.defaultSubmitPrompt = photoStyleCategory.readString();
        this.guideTitle = photoStyleCategory.readString();
        this.name = photoStyleCategory.readString();
        this.hint = photoStyleCategory.readString();
        this.placeholder = photoStyleCategory.readString();
        this.promptStep1 = photoStyleCategory.readString();
        this.thumbnail = photoStyleCategory.readString();
        this.featureId = photoStyleCategory.readInt();
        this.generatorId = photoStyleCategory.readInt();
        this.workflowId = photoStyleCategory.createStringArrayList();
        // Same rule for workflowData, which depends on WorkflowDataItem.CREATOR.
        this.workflowData = photoStyleCategory.createTypedArrayList(WorkflowDataItem.CREATOR);
        this.imageNum = photoStyleCategory.readInt();
        this.displayOrder = photoStyleCategory.readInt();
        this.voiceUrlName = photoStyleCategory.readString();
        this.voiceUrlValue = photoStyleCategory.readString();
        this.numName = photoStyleCategory.readString();
        this.promptByNameField = photoStyleCategory.readString();
        this.modelName = photoStyleCategory.readString();
        this.ratio = photoStyleCategory.readString();
        this.duration = photoStyleCategory.readString();
        this.price = photoStyleCategory.readInt();
    }

    /**
     * Android looks up this static CREATOR field to unparcel the class; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<PageConfigBean> CREATOR = new Creator<PageConfigBean>() {
        @Override
        public PageConfigBean createFromParcel(Parcel in) {
            return new PageConfigBean(in);
        }

        @Override
        public PageConfigBean[] newArray(int size) {
            return new PageConfigBean[size];
        }
    };

    @Override
    public String toString() {
        // subtitle, description, tip, name, hint, placeholder and the named-param settings are
        // left out; several ints are quoted, so imageNum 2 prints image_num='2'.
        return "PageConfigBean{" +
                "banners=" + banners +
                ", title='" + title + '\'' +
                ", prompt='" + prompt + '\'' +
                ", paramList='" + paramList + '\'' +
                ", templateId=" + templateId +
                ", thumbnail=" + thumbnail +
                ", guideDesc='" + guideDesc + '\'' +
                ", guideImages=" + guideImages +
                ", submitImageName='" + submitImageName + '\'' +
                ", promptName='" + promptName + '\'' +
                ", type='" + type + '\'' +
                ", image_num='" + imageNum + '\'' +
                ", displayPrompt='" + displayPrompt + '\'' +
                ", defaultSubmitPrompt='" + defaultSubmitPrompt + '\'' +
                ", promptStep1='" + promptStep1 + '\'' +
                ", generator_id='" + generatorId + '\'' +
                ", workflow_id='" + workflowId + '\'' +
                ", workflow_data='" + workflowData + '\'' +
                ", featureId='" + featureId + '\'' +
                '}';
    }
}
