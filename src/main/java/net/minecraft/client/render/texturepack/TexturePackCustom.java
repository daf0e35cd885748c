package net.minecraft.client.render.texturepack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A pack in the texturepacks folder: a zip file, or a folder holding the files directly.
 */
public class TexturePackCustom extends TexturePack {
	private final File file;
	private ZipFile zipFile;

	public TexturePackCustom(File file) {
		this.file = file;
		this.fileName = file.getName();
	}

	@Override
	public void readZipFile() {
		if(zipFile != null || file.isDirectory()) {
			return;
		}
		try {
			zipFile = new ZipFile(file);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}

	/** A file that readZipFile could not open as a zip is not a pack, so the list skips it. */
	@Override
	public void readTexturePackManifest() throws IOException {
		if(zipFile == null && !file.isDirectory()) {
			throw new IOException("Not a readable zip: " + file);
		}
		super.readTexturePackManifest();
	}

	@Override
	public void closeTexturePackFile() {
		if(zipFile == null) {
			return;
		}
		try {
			zipFile.close();
		}catch(IOException e) {
			e.printStackTrace();
		}
		zipFile = null;
	}

	@Override
	public InputStream getResourceAsStream(String path) {
		String name = path.startsWith("/") ? path.substring(1) : path;
		try {
			if(file.isDirectory()) {
				File resource = new File(file, name);
				return resource.isFile() ? new FileInputStream(resource) : null;
			}
			if(zipFile == null) {
				return null;
			}
			ZipEntry entry = zipFile.getEntry(name);
			return entry == null ? null : zipFile.getInputStream(entry);
		}catch(IOException e) {
			return null;
		}
	}
}
