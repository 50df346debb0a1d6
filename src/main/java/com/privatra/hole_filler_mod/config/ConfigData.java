/*
 * Base for JSON config data. ToJson pretty-prints the object with Gson, toString reuses it, and
 * WriteToBuffer and FromBuffer carry the same JSON as one string through a network buffer. The
 * nested value classes pair each setting with an info text, so every entry in the written file
 * carries its own description. ClampValues does nothing here; ServerConfigData overrides it to
 * bring values into range.
 */
package com.privatra.hole_filler_mod.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;

import net.minecraft.class_9129;

public class ConfigData {

    public void ClampValues(){}
    public String ToJson(){
        return new GsonBuilder().setPrettyPrinting().create().toJson(this);
    }
    public String toString(){
        return ToJson();
    }

    public void WriteToBuffer(class_9129 buffer){
        String json = ToJson();
        buffer.method_10814(json);
    }

    /**
     * Builds a plain ConfigData from the JSON; ServerConfigData hides this with a version that
     * returns its own type.
     */
    public static ConfigData FromBuffer(class_9129 buffer){
        String json = buffer.method_19772();
        Gson gson = new Gson();
        return gson.fromJson(json, ConfigData.class);
    }
    
    public class IntValue {
        public int value;
        public String info;
        public IntValue(int value, String info){
            this.value = value;
            this.info = info;
        }
        /**
         * Prints only the value and leaves out the info text; the other value classes do the same.
         */
        public String toString(){
            return ""+value;
        }
    }

    public class BoolValue {
        public boolean value;
        public String info;
        public BoolValue(boolean value, String info){
            this.value = value;
            this.info = info;
        }
        public String toString(){
            // Capitalises the first letter of the boolean, so true prints as True and false as
            // False.
            return (""+value).substring(0,1).toUpperCase()+(""+value).substring(1);
        }
    }

    public class EnumValue<T extends Enum<T>> {
        public T value;
        public String info;
        public EnumValue(T value, String info){
            this.value = value;
            this.info = info;
        }
        public String toString(){

            return String.valueOf(value);
        }
    }

    public class DoubleValue {
        public double value;
        public String info;
        public DoubleValue(double value, String info){
            this.value = value;
            this.info = info;
        }
        public String toString(){
            return ""+value;
        }
    }

    public class StringListValue {
        public String[] value;
        public String info;
        public StringListValue(String[] value, String info){
            this.value = value;
            this.info = info;
        }
        public String toString(){
            return Arrays.toString(value);
        }
    }
}
