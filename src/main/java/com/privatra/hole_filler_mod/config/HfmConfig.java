/*
 * Holds the server and client config file objects and decides which data to hand out. Files live
 * in a hole_filler_mod folder under the platform config directory, which is created on demand.
 * GetServerData prefers a copy stored by SetServerData; on a client without loaded server data it
 * returns defaults, and elsewhere it creates the file and default data lazily, saving the defaults
 * the first time. Client data is likewise created and saved on first access, but only after
 * CreateClientFile has run.
 */
package com.privatra.hole_filler_mod.config;

import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import java.io.File;

public class HfmConfig {

    public static ServerFile Server;
    public static ClientFile Client;

    public static void Init(){
        
    }

    // find config dir and create it if missing
    static File ConfigDir(){
        File configDir = new File(Platform.getConfigFolder().toString(), "hole_filler_mod");
        // mkdirs also creates any missing parent folders; its result is not checked.
        if (!configDir.exists()) { configDir.mkdirs(); }
        return configDir;
    }

    // create the config object for Server configs
    public static void CreateServerFile(){
        Server = new ServerFile(new File(ConfigDir(), "hfm-server-config.json").toPath());
    }

    // create the config objet for Client configs
    public static void CreateClientFile(){
        Client = new ClientFile(new File(ConfigDir(), "hfm-client-config.json").toPath());
    }

    // Getters ///////////////////////////////////////////////////////////////

    public static ServerConfigData GetServerData(){
        // A copy stored by SetServerData wins over every other source.
        if (clientCopyOfServerData != null) return clientCopyOfServerData;

        if (Env.fromPlatform(Platform.getEnv()) == Env.CLIENT){
            // When data is missing on the client, the method returns a fresh default object that
            // is not stored, so each such call gets a new instance.
            if (Server == null || Server.data == null) return new ServerConfigData();
            return (ServerConfigData) Server.data;
        }

        if (Server == null) {
            CreateServerFile();
            // CreateServerFile always assigns Server, so this fallback only matters if that method
            // changes.
            if (Server == null) return new ServerConfigData();
        }

        //otherwise on server
        if (Server.data == null){
            // The first access on a server writes the defaults to disk.
            Server.data = new ServerConfigData();
            Server.Save();
            return (ServerConfigData) Server.data;
        }
        else {
            return (ServerConfigData) Server.data;
        }
    }

    public static ClientConfigData GetClientData(){
        // Returns null before CreateClientFile has run, so callers have to handle null.
        if (Client == null) return null;

        if (Client.data == null){
            Client.data = new ClientConfigData();
            Client.Save();
            return (ClientConfigData) Client.data;
        }
        else {
            return (ClientConfigData) Client.data;
        }
    }

    // Setters //////////////////////////////////////////////////////////////

    public static void LoadServerData(){
        // Needs CreateServerFile to have run, because Server is otherwise null.
        Server.LoadDataFromFile();
    }

    public static void LoadClientData(){
        Client.LoadDataFromFile();
    }

    // lets the client keep a copy of the server data for viewing at client-level
    static ServerConfigData clientCopyOfServerData = null;
    /**
     * Without a local server file, the data goes into the separate copy that GetServerData returns
     * first. Otherwise it replaces the file's data in memory; this method does not call Save.
     */
    public static void SetServerData(ServerConfigData data) {
        if (Server == null) {
            clientCopyOfServerData = data;
            return;
        }
        Server.data = data;
    }


    public static void SetClientData(ClientConfigData data) {
        Client.data = data;
    } 
}
