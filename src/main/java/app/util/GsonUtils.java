/*
 * Parses a JSON array of objects into a list of the given class. It first reads the array as
 * JsonObject elements, then converts each element to clazz.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 工具类: Gson相关
 */
public class GsonUtils {

    /**
     * 将json数组解析为指定类型的列表
     */
    public static <T> ArrayList<T> fromJsonList(String content, Class<T> clazz) {

        ArrayList<T> list = new ArrayList<>();
        // Null or empty content gives an empty list, not null.
        if (EmptyUtils.isNotEmpty(content)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<JsonObject>>() {}.getType();
            ArrayList<JsonObject> jsonObjects = gson.fromJson(content, type);

            for (JsonObject jsonObject : jsonObjects) {
                list.add(new Gson().fromJson(jsonObject, clazz));

            }
        }
        return list;
    }

}
