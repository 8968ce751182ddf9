/*
 * Room type converter that stores a value as a JSON string through GsonUtils and reads it back
 * into the class given as the subclass's type argument.
 */
package persistence;

import androidx.room.TypeConverter;

import chat.ui.BirthdayValidator;

import com.blankj.utilcode.util.GsonUtils;

public class JsonConverter<T> {

    private Class<T> tClass;

    // Resolved lazily from the type argument given by the subclass.
    private Class<T> getTClass() {
        // Resolved at most once per instance under this instance's lock; the lookup reads
        // this.getClass(), so only a concrete subclass with a type argument yields a class.
        if (tClass == null) {
            synchronized (this) {
                if (tClass == null) {
                    tClass = BirthdayValidator.getSuperclassTypeArgument(this.getClass());
                }
            }
        }
        return tClass;
    }

    @TypeConverter
    public String objectToString(T data) {
        // Serialization needs no class token, so only stringToObject triggers the type lookup.
        return GsonUtils.toJson(data);
    }

    @TypeConverter
    public T stringToObject(String data) {
        return GsonUtils.fromJson(data, getTClass());
    }

}
