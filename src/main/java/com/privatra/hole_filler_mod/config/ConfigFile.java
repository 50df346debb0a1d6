/*
 * Keeps a JSON file and the data parsed from it in step. A subclass chooses the data class through
 * DataType. LoadDataFromFile parses the file, clamps the values and only then swaps them in. Save
 * writes the current data back out. StartWatching starts a background thread that reloads the file
 * on every create or modify event and hands each successful load to a callback. Watch runs on that
 * thread, so the callback also runs there and not on the game thread.
 */
package com.privatra.hole_filler_mod.config;

import com.privatra.hole_filler_mod.HFM;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.function.Consumer;

/**
 * A JSON config file on disk and the data loaded from it. data stays null until the file is loaded
 * or HfmConfig sets defaults.
 */
public abstract class ConfigFile {
    public Path path;
    public ConfigData data = null;

    /**
     * A file that already exists is loaded now. A missing one is written later, when HfmConfig
     * first asks for the data.
     */
    public ConfigFile(Path path) {
        this.path = path;
        if (Files.exists(path)) {
            // Loads the file when the object is built, so data is filled in before any caller
            // reads it.
            LoadDataFromFile();
        }
    }

    /**
     * The type Gson builds from the file.
     */
    abstract Class<? extends ConfigData> DataType();

    public void Save() {
        try {
            // data must be non-null here, either loaded from the file or set to defaults, before
            // Save is called.
            Files.writeString(path, data.ToJson());
        } catch (IOException e) {
            HFM.Log("Could not write config " + path + ": " + e);
        }
    }

    /**
     * Loads and clamps. A file that cannot be read or parsed (or is empty, as it can be halfway
     * through an edit) leaves data as it was and returns false.
     */
    public boolean LoadDataFromFile() {
        try {
            String json = Files.readString(path);
            // Gson returns null for empty input instead of throwing, which is why the null check
            // below is needed.
            ConfigData loaded = new Gson().fromJson(json, DataType());
            if (loaded == null) {
                return false;
            }
            // Values are clamped on the new object before it replaces data, so data never holds
            // values that have not been clamped.
            loaded.ClampValues();
            data = loaded;
            return true;
        } catch (Exception e) {
            HFM.Log("Could not load config " + path + ": " + e);
            return false;
        }
    }

    /**
     * Watches the file's folder on a daemon thread. Each change to this file reloads it and, when
     * that works, passes the new data to the callback (which may be null).
     */
    public void StartWatching(Consumer<ConfigData> callback) {
        Thread thread = new Thread(() -> Watch(callback), "hfm-config-watch-" + path.getFileName());
        thread.setDaemon(true);
        thread.start();
    }

    void Watch(Consumer<ConfigData> callback) {
        // The path is made absolute first, because a bare file name has no parent.
        Path dir = path.toAbsolutePath().getParent();
        Path name = path.getFileName();
        try (WatchService watcher = FileSystems.getDefault().newWatchService()) {
            // A WatchService can only watch directories, so the whole folder is registered and
            // events for other files are filtered out below.
            dir.register(watcher, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY);
            while (true) {
                // Blocks until the folder reports events. An interrupt ends the loop through the
                // catch below.
                WatchKey key = watcher.take();
                boolean changed = false;
                for (WatchEvent<?> event : key.pollEvents()) {
                    if (name.equals(event.context())) {
                        changed = true;
                    }
                }
                // One reload per batch of events, even when a single save triggers several; the
                // callback gets the data only when that reload succeeds.
                if (changed && LoadDataFromFile() && callback != null) {
                    callback.accept(data);
                }
                // reset returns false once the key is no longer valid, for example when the folder
                // is removed, and the thread then ends.
                if (!key.reset()) {
                    return;
                }
            }
        } catch (IOException | InterruptedException e) {
            HFM.Log("Stopped watching config " + path + ": " + e);
        }
    }
}
