/*
 * Tracks the texture packs found in the game directory's texturepacks folder and an ordered list
 * of selected packs, where later entries override earlier ones and a built-in default pack is the
 * last fallback. A scan gives each pack an ID built from its file name, size and modification
 * time, so unchanged files map back to cached pack objects while vanished or edited ones are
 * disposed of and dropped. Adding, removing or reordering selections writes the selected file
 * names into the skin setting at once and marks the list dirty. refreshIfReady then rebuilds
 * textures, font and renderers once for the whole batch.
 */
package net.minecraft.client.render.texturepack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.FontRenderer;

public class TexturePackList {
    /**
     * Each saved file name is followed by this marker, including the last one; String.split drops
     * the trailing empty entry, and none of these characters is special in a regex.
     */
    private static final String SEPARATOR = "<-=-=->";

    /**
     * Result of the last scan; the scan removes entries from the old list and then replaces the
     * list as a whole.
     */
    private List<TexturePack> availableTexturePacks = new ArrayList<>();
    private final TexturePack defaultTexturePack = new TexturePackDefault();
    /**
     * Order is priority: the last element wins in every lookup below, and the default pack is left
     * out when saving.
     */
    public List<TexturePack> selectedPacks = new ArrayList<>();
    /**
     * Cache from scan ID to pack, so a file whose name, size and timestamp are unchanged is not
     * read again on each scan.
     */
    private final Map<String, TexturePack> texturePackIDs = new HashMap<>();

    private final Minecraft mc;
    private final File texturePackDir;
    /**
     * Set by each selection change so the costly refresh runs once, from refreshIfReady, rather
     * than once per change.
     */
    private boolean isDirty = false;

    /**
     * The scan at the end reads mc.gameSettings.skin to restore selections, so the settings must
     * already be loaded.
     */
    public TexturePackList(Minecraft minecraft, File gameDir) {
        mc = minecraft;
        texturePackDir = new File(gameDir, "texturepacks");
        if(!this.texturePackDir.exists()) {
            this.texturePackDir.mkdirs();
        }

        this.updateAvailableTexturePacks();
    }
    /**
     * Unselected packs and zero shifts are ignored, and the target index is clamped to the list.
     * For example, with three packs and the pack at index 2, a shift of +5 gives 7, which clamps
     * to 2, so the pack stays put but settings are still saved.
     */
    public void shiftPack(final TexturePack pack, int shiftAmount) {
        if (!this.selectedPacks.contains(pack)) {
            return;
        }
        if (shiftAmount == 0) {
            return;
        }
        int currentIndex = this.selectedPacks.indexOf(pack);
        int newIndex = currentIndex + shiftAmount;

        if (newIndex < 0) {
            newIndex = 0;
        }

        if (newIndex >= this.selectedPacks.size()) {
            newIndex = this.selectedPacks.size() - 1;
        }
        // Removing first means the clamped index applies to the shortened list, so index size-1
        // appends the pack at the top.
        this.selectedPacks.remove(pack);
        this.selectedPacks.add(newIndex, pack);
        this.savePacksToSettings();
        this.isDirty = true;
    }

    /**
     * Appends the pack at the highest priority and opens its archive; a pack that is already
     * selected is left as it is.
     */
    public void setTexturePack(TexturePack newPack) {
            if (!this.selectedPacks.contains(newPack)) {
                this.selectedPacks.add(newPack);
                newPack.readZipFile();
                this.savePacksToSettings();
                this.isDirty = true;
            }
    }

    public void savePacksToSettings() {
        mc.gameSettings.skin.value=packSaveString();
        mc.gameSettings.saveOptions();
    }
    /**
     * Builds "name<sep>name<sep>" from lowest to highest priority using file names rather than
     * IDs, so a pack stays selected after its file is edited.
     */
    public String packSaveString() {
        StringBuilder builder = new StringBuilder();

        for (TexturePack pack : this.selectedPacks) {
            if (pack == defaultTexturePack) continue;
            builder.append(pack.fileName).append(SEPARATOR);
        }

        return builder.toString();
    }

    /**
     * Closes the pack's archive before dropping it from the selection.
     */
    public void unsetTexturePack(TexturePack pack) {
        pack.closeTexturePackFile();
        selectedPacks.remove(pack);
        this.savePacksToSettings();
        this.isDirty = true;
    }

    public void refreshIfReady() {
        if (this.isDirty) {
            this.isDirty = false;
            this.refresh();
        }
    }

    /**
     * The new font renderer is created before the current screen is told to refresh its font, and
     * dynamic textures are updated last, after the texture reload.
     */
    public void refresh() {
        mc.renderEngine.refreshTexturesAndDisplayErrors();
        mc.fontRenderer = new FontRenderer(mc.gameSettings, "/font/default.png", mc.renderEngine);
        mc.renderGlobal.loadRenderers();
        mc.currentScreen.refreshFontRenderer();
        mc.renderEngine.updateDynamicTextures();
    }

    /**
     * Returns true when a pack appeared, vanished or changed ID since the last scan.
     */
    public boolean updateAvailableTexturePacks() {
        List<TexturePack> currentTexturePacks = new ArrayList<>();
        boolean update = false;
        if (this.texturePackDir.exists() && this.texturePackDir.isDirectory()) {
            File[] filesInDir = texturePackDir.listFiles();
            if (filesInDir != null) {
                for (File file : filesInDir) {
                    if (this.isTexturePack(file)) {
                        String id = this.getTexturePackID(file);
                        try {
                            // A new ID means a new or modified file. Its archive is opened only
                            // long enough to read the manifest, and the finally closes it even if
                            // reading throws. An IOException skips the file for this scan.
                            if (!texturePackIDs.containsKey(id)) {
                                TexturePack pack = new TexturePackCustom(file);
                                pack.packId = id;
                                pack.readZipFile();
                                try {
                                    pack.readTexturePackManifest();
                                } finally {
                                    pack.closeTexturePackFile();
                                }
                                texturePackIDs.put(id, pack);
                                update = true;
                            }
                            TexturePack pack = this.texturePackIDs.get(id);
                            currentTexturePacks.add(pack);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        final List<TexturePack> previousTexturePacks = this.availableTexturePacks;
        // Unchanged files come back as the cached objects, so what remains in the old list are
        // packs that vanished or changed ID; changing it here is harmless because it is replaced
        // below.
        previousTexturePacks.removeAll(currentTexturePacks);
        if (previousTexturePacks.size() > 0) {
            update = true;
        }
        // Each stale pack is disposed of, deselected and removed from the cache, so a later scan
        // can rebuild it under a new ID.
        for (TexturePack texturePack : previousTexturePacks) {
           texturePack.disposeOfTexturePack(this.mc);
           this.selectedPacks.remove(texturePack);
           this.texturePackIDs.remove(texturePack.packId);
        }
        this.availableTexturePacks = currentTexturePacks;
        // Selections are matched by file name, not ID. They are added in setting order, after the
        // selected pack before them in that order, which restores the saved priority; a changed
        // pack takes its old place.
        String[] packStrings = this.mc.gameSettings.skin.value.split(SEPARATOR);
        // Example: the setting holds "a.zip", then "b.zip", b is still selected at index 0, and a
        // was edited. a is inserted at 0 and index becomes 1, then b is found at index 1 and index
        // becomes 2, which gives the original order back.
        int index = 0;
        for (String packString : packStrings) {
            for (TexturePack pack : availableTexturePacks) {
                if (packString.equals(pack.fileName)) {
                    if (!this.selectedPacks.contains(pack)) {
                        // Only packs newly restored to the selection have their archive opened
                        // here.
                        pack.readZipFile();
                        selectedPacks.add(index, pack);
                    }
                    index = selectedPacks.indexOf(pack) + 1;
                }
            }
        }
        return update;
    }

    /**
     * For folders only manifest.json and pack.png are checked, so edits to other files inside keep
     * the same ID. File.length and lastModified return 0 for missing files.
     */
    private String getTexturePackID(File file) {
        if (file.isFile()) {
            return file.getName() + ":" + file.length() + ":" + file.lastModified();
        } else {
            File manifestFile = new File(file, "manifest.json");
            File packPngFile = new File(file, "pack.png");
            return file.getName() + ":" + manifestFile.length() + ":" + manifestFile.lastModified() + ":" + packPngFile.length() + ":" + packPngFile.lastModified();
        }
    }

    /**
     * Folders count only with pack.txt or manifest.json inside; files count by a case-insensitive
     * .zip ending.
     */
    private boolean isTexturePack(File file) {
        if (file.isDirectory()) {
            return new File(file, "pack.txt").exists() || new File(file, "manifest.json").exists();
        } else {
            return file.getName().toLowerCase().endsWith(".zip");
        }
    }

    /**
     * A copy, so callers cannot change the scanned list.
     */
    public List<TexturePack> availableTexturePacks() {
        return new ArrayList<>(this.availableTexturePacks);
    }

    public TexturePack getDefaultTexturePack() {
        return this.defaultTexturePack;
    }


    /**
     * Walks from the top-priority pack down, and the first non-null stream wins, so a higher pack
     * overrides lower ones file by file before falling back to the default.
     */
    public InputStream getResourceAsStream(String resource) {
        for(int i = selectedPacks.size() - 1; i >= 0; --i) {
            TexturePack pack = selectedPacks.get(i);
            InputStream stream = pack.getResourceAsStream(resource);
            if (stream != null) {
                return stream;
            }
        }

        return this.defaultTexturePack.getResourceAsStream(resource);
    }
    /**
     * The last selected pack, or the default pack when nothing is selected.
     */
    public TexturePack getHighestPriorityPack() {
        if(selectedPacks.isEmpty()) {
            return defaultTexturePack;
        }
        return this.selectedPacks.get(this.selectedPacks.size() - 1);
    }
    /**
     * Same top-down order as getResourceAsStream; returns null when no pack, the default included,
     * has the file.
     */
    public TexturePack getHighestPriorityTexturePackWithFile(String fileName) {
        for (int i = selectedPacks.size() - 1; i >= 0; --i) {
            TexturePack texturePack = selectedPacks.get(i);
            if (texturePack.hasFile(fileName)) {
                return texturePack;
            }
        }
        if (defaultTexturePack.hasFile(fileName)) {
            return defaultTexturePack;
        }
        return null;
    }
}
