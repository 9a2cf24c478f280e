/*
 * Keeps five lists in the private SharedPreferences file my_preferences, each stored as the text
 * of a JSON array under its own key: image prompts, video prompts, generate job ids, uploaded
 * images and uploaded portraits. Every change is a read-modify-write: a get method parses the
 * stored text into a fresh list, an add or remove method edits that list, and the matching save
 * method writes the whole array back. A key that was never written reads as an empty list, not an
 * error. The methods in the lower half give the same lists other names and forward to the methods
 * above.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellerix.main.dv.bean.PromptBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bean.AppLogger;

/**
 * Only static methods and no fields, so nothing is cached between calls and each get rereads the
 * preferences.
 */
public class JobPreferences {

    /**
     * Puts the new prompt at index 0, so getImagePrompts lists the newest first. Nothing checks
     * for an equal prompt already stored, so repeats are kept.
     */
    public static void addImagePrompt(Context context, PromptBean promptBean) {
        List<PromptBean> oldList = getImagePrompts(context);
        AppLogger.logger.log("JobManager", "addImagePrompt: oldList = " + oldList);
        oldList.add(0, promptBean);
        saveImagePrompts(context, oldList);
    }

    public static void addJobId(Context context, Long id) {
        // A job id of -1 is dropped before any read or write. The comparison unboxes id, so id
        // must not be null.
        if (id == -1) {
            return;
        }
        List<Long> oldList = getJobIds(context);
        AppLogger.logger.log("JobManager", "generate: oldList = " + oldList);
        // Unlike the other add methods, this one appends at the end, so ids stay in the order they
        // were added.
        oldList.add(id);
        saveJobIds(context, oldList);
    }

    public static void addUploadPortrait(Context context, String imagePath) {
        List<String> oldList = getUploadPortraits(context);
        AppLogger.logger.log("JobManager", "generate: oldList = " + oldList);
        // The newest path goes first, and a path added twice is stored twice.
        oldList.add(0, imagePath);
        saveUploadPortraits(context, oldList);
    }

    public static void addUploadImage(Context context, String imagePath) {
        List<String> oldList = getUploadImages(context);
        AppLogger.logger.log("JobManager", "generate: oldList = " + oldList);
        oldList.add(0, imagePath);
        saveUploadImages(context, oldList);
    }

    public static void addVideoPrompt(Context context, PromptBean promptBean) {
        List<PromptBean> oldList = getVideoPrompts(context);
        AppLogger.logger.log("JobManager", "addImagePrompt: oldList = " + oldList);
        // The new prompt goes at the front of the videoPromptListKey list, as in addImagePrompt. A
        // later remove drops only the first equal entry.
        oldList.add(0, promptBean);
        saveVideoPrompts(context, oldList);
    }

    public static List<PromptBean> getImagePrompts(Context context) {
        // A null default means the key was never written, which yields an empty list. After a
        // clear, the stored text is [] and the result is also empty.
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        String jsonString = sharedPreferences.getString("promptListKey", null);
        List<PromptBean> promptList = new ArrayList<>();
        if (jsonString != null) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                AppLogger.logger.log("JobManager", "jsonArray = " + jsonArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is read as text and then parsed again as a JSON object with an
                    // int id, a string title and a string prompt. Whatever saveImagePrompts stores
                    // for a bean must therefore serialize to that shape.
                    final String jsonStr = jsonArray.getString(i);
                    AppLogger.logger.log("JobManager", "jsonStr = " + jsonStr);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    PromptBean promptBean = new PromptBean(jsonObject.getInt("id"),
                            jsonObject.getString("title"),
                            jsonObject.getString("prompt"));
                    promptList.add(promptBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return promptList;
    }

    public static List<Long> getJobIds(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        String jsonString = sharedPreferences.getString("my_list", null);
        List<Long> list = new ArrayList<>();
        if (jsonString != null) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // saveJobIds stores the ids as JSON numbers, and getString gives their text.
                    // For example, 1234 becomes "1234", which parseLong turns back into a Long.
                    list.add(Long.parseLong(jsonArray.getString(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Copies into a CopyOnWriteArrayList, so callers can iterate while the list is changed
        // without a ConcurrentModificationException. The other getters return a plain ArrayList.
        return new CopyOnWriteArrayList<>(list);
    }

    public static List<String> getUploadPortraits(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        String jsonString = sharedPreferences.getString("uploadPortraitListKey", null);
        List<String> list = new ArrayList<>();
        if (jsonString != null) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Paths are stored as plain JSON strings, so no second parse is needed as
                    // there is for prompts.
                    list.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static List<String> getUploadImages(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        String jsonString = sharedPreferences.getString("uploadImageListKey", null);
        List<String> list = new ArrayList<>();
        if (jsonString != null) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static List<PromptBean> getVideoPrompts(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        String jsonString = sharedPreferences.getString("videoPromptListKey", null);
        List<PromptBean> promptList = new ArrayList<>();
        if (jsonString != null) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                AppLogger.logger.log("JobManager", "jsonArray = " + jsonArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    final String jsonStr = jsonArray.getString(i);
                    AppLogger.logger.log("JobManager", "jsonStr = " + jsonStr);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // Uses the same element format as getImagePrompts, read from
                    // videoPromptListKey.
                    PromptBean promptBean = new PromptBean(jsonObject.getInt("id"),
                            jsonObject.getString("title"),
                            jsonObject.getString("prompt"));
                    promptList.add(promptBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return promptList;
    }

    public static void clearImagePrompts(Context context) {
        // Writes an empty array rather than deleting the key, so the next read parses [] into an
        // empty list.
        saveImagePrompts(context, new ArrayList<>());
    }

    public static void clearVideoPrompts(Context context) {
        saveVideoPrompts(context, new ArrayList<>());
    }

    public static void removeImagePrompt(Context context, PromptBean promptBean) {
        AppLogger.logger.log("JobManager", "removeUploadImage" + promptBean);
        List<PromptBean> oldList = getImagePrompts(context);
        // List.remove(Object) removes only the first entry that PromptBean's equals matches. If
        // none matches, the unchanged list is still written back.
        oldList.remove(promptBean);
        saveImagePrompts(context, oldList);
    }

    public static void removeJobId(Context context, Long id) {
        AppLogger.logger.log("JobManager", "removeJobId: id = " + id);
        List<Long> oldList = getJobIds(context);
        // id is a Long, so this binds to remove(Object), not remove(int index). Removing 1234L
        // deletes the value 1234, not the element at position 1234.
        oldList.remove(id);
        saveJobIds(context, oldList);
    }

    public static void removeUploadPortrait(Context context, String imagePath) {
        AppLogger.logger.log("JobManager", "removeUploadImage" + imagePath);
        List<String> oldList = getUploadPortraits(context);
        // Paths match by String equals, so the text must be exactly as stored, and only the first
        // of any duplicates is removed.
        oldList.remove(imagePath);
        saveUploadPortraits(context, oldList);
    }

    public static void removeUploadImage(Context context, String imagePath) {
        AppLogger.logger.log("JobManager", "removeUploadImage" + imagePath);
        List<String> oldList = getUploadImages(context);
        oldList.remove(imagePath);
        saveUploadImages(context, oldList);
    }

    public static void removeVideoPrompt(Context context, PromptBean promptBean) {
        AppLogger.logger.log("JobManager", "removeUploadImage" + promptBean);
        List<PromptBean> oldList = getVideoPrompts(context);
        oldList.remove(promptBean);
        saveVideoPrompts(context, oldList);
    }

    public static void saveImagePrompts(Context context, List<PromptBean> prompts) {
        AppLogger.logger.log("JobManager", "saveUploadImages: prompts = " + prompts);
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The array is rebuilt from the given list alone, so saving replaces what was stored
        // rather than merging with it.
        JSONArray jsonArray = new JSONArray();
        for (PromptBean prompt : prompts) {
            jsonArray.put(prompt);
        }
        editor.putString("promptListKey", jsonArray.toString());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a get right after this sees the new list.
        editor.apply();
    }

    public static void saveJobIds(Context context, List<Long> list) {
        AppLogger.logger.log("JobManager", "saveList: list = " + list);
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        JSONArray jsonArray = new JSONArray();
        for (Long id : list) {
            // Ids go in as JSON numbers, which getJobIds reads back as text and parses.
            jsonArray.put(id);
        }
        editor.putString("my_list", jsonArray.toString());
        editor.apply();
    }

    public static void saveUploadPortraits(Context context, List<String> uploadImages) {
        AppLogger.logger.log("JobManager", "saveUploadImages: images = " + uploadImages);
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        JSONArray jsonArray = new JSONArray();
        for (String image : uploadImages) {
            jsonArray.put(image);
        }
        editor.putString("uploadPortraitListKey", jsonArray.toString());
        editor.apply();
    }

    public static void saveUploadImages(Context context, List<String> uploadImages) {
        AppLogger.logger.log("JobManager", "saveUploadImages: images = " + uploadImages);
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        JSONArray jsonArray = new JSONArray();
        for (String image : uploadImages) {
            jsonArray.put(image);
        }
        // This key is shared with getHeaders, getList and the other image aliases below.
        editor.putString("uploadImageListKey", jsonArray.toString());
        editor.apply();
    }

    public static void saveVideoPrompts(Context context, List<PromptBean> prompts) {
        AppLogger.logger.log("JobManager", "saveUploadImages: prompts = " + prompts);
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        JSONArray jsonArray = new JSONArray();
        for (PromptBean prompt : prompts) {
            jsonArray.put(prompt);
        }
        // Uses the same rebuild-and-apply step as saveImagePrompts, under the separate
        // videoPromptListKey.
        editor.putString("videoPromptListKey", jsonArray.toString());
        editor.apply();
    }

    // ---- The names the view models and screens use for the lists above ----

    /** A generate job id in any form (Long, Int, text); null or text that is no number is ignored. */
    public static void saveJobId(Context context, Object id) {
        // A null id is skipped silently, without the log line below.
        if (id == null) {
            return;
        }
        try {
            // id.toString() must be whole-number text. Integer 42 gives "42" and is saved as 42L.
            // Double 42.0 gives "42.0", which parseLong rejects. "-1" parses, but addJobId then
            // drops it.
            addJobId(context, Long.parseLong(id.toString()));
        } catch (NumberFormatException e) {
            // The failure is only logged, so callers get no sign that the id was not stored.
            AppLogger.logger.log("JobManager", "saveJobId: not a job id " + id);
        }
    }

    public static void saveGenerateId(Context context, Object id) {
        saveJobId(context, id);
    }

    public static void saveId(Context context, Object id) {
        saveJobId(context, id);
    }

    /** The jobs still generating: every id saved and not yet removed. */
    public static List<Long> getLoadingJobIds(Context context) {
        // Returns the same stored list as getJobIds, as a CopyOnWriteArrayList.
        return getJobIds(context);
    }

    /** The face photos offered on the face swap and lip-sync screens. */
    public static List<String> getHeaders(Context context) {
        // getHeaders, getList, addHeader and removeHeader all use the uploadImageListKey list, so
        // a change through one name shows up in all of them.
        return getUploadImages(context);
    }

    public static void addHeader(Context context, String path) {
        addUploadImage(context, path);
    }

    public static void removeHeader(Context context, String path) {
        removeUploadImage(context, path);
    }

    public static List<String> getList(Context context) {
        return getUploadImages(context);
    }

    public static void saveList(Context context, List<String> list) {
        // Replaces the whole upload image list with the given one.
        saveUploadImages(context, list);
    }

    public static List<String> getPortraits(Context context) {
        return getUploadPortraits(context);
    }

    public static void savePortraits(Context context, List<String> list) {
        // Replaces the whole portrait list, which is separate from the header and upload image
        // list.
        saveUploadPortraits(context, list);
    }

    /** The saved prompts of a user who is not signed in (image to video). */
    public static List<PromptBean> getPrompts(Context context) {
        // Reads the video prompt list. The image prompts are reached through getLocalImagePrompts.
        return getVideoPrompts(context);
    }

    public static void addPrompt(Context context, PromptBean promptBean) {
        addVideoPrompt(context, promptBean);
    }

    public static List<PromptBean> getLocalImagePrompts(Context context) {
        return getImagePrompts(context);
    }

    /** Writes the pending changes (apply() defers them) to disk now. */
    public static void commit(Context context) {
        // Opens a new editor with no changes and commits it. Unlike apply(), commit() runs
        // synchronously on the calling thread.
        context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit().commit();
    }

    public static void save(Context context) {
        commit(context);
    }
}
