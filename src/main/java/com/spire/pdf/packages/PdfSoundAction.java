/*
 * Builds a PDF action that plays a sound. The repeat, synchronous, mix and volume settings are
 * kept in fields, and each change is also written into the action's dictionary. The sound itself
 * is a PdfDocumentWriter built from a file name. Its dictionary entry is not written by setSound
 * but by a change listener that initialize registers, which stores a reference to the current
 * sound whenever the dictionary reports a change.
 */
package com.spire.pdf.packages;

import com.spire.pdf.actions.PdfAction;

public class PdfSoundAction extends PdfAction {
    private boolean repeat = false;
    private boolean synchronous = false;
    private boolean mix = false;
    private float volume = 1.0F;
    private PdfDocumentWriter sound = null;

    public boolean isRepeat() {
        return this.repeat;
    }

    /**
     * The flag setters write their dictionary entry only when the value changes, so the entry
     * stays absent while the flag keeps its default.
     */
    public void setRepeat(boolean value) {
        if (this.repeat != value) {
            this.repeat = value;
            this.getDictionary().setBoolean("Repeat", this.repeat);
        }

    }

    public boolean isSynchronous() {
        return this.synchronous;
    }

    public void setSynchronous(boolean value) {
        if (this.synchronous != value) {
            this.synchronous = value;
            this.getDictionary().setBoolean("Synchronous", this.synchronous);
        }

    }

    public boolean isMix() {
        return this.mix;
    }

    public void setMix(boolean value) {
        if (value != this.mix) {
            this.mix = value;
            this.getDictionary().setBoolean("Mix", this.mix);
        }

    }

    public float getVolume() {
        return this.volume;
    }

    /**
     * Accepts volumes from -1.0 to 1.0 inclusive and throws for anything outside that range; an
     * unchanged value writes nothing.
     */
    public void setVolume(float value) {
        if (!(value > 1.0F) && !(value < -1.0F)) {
            if (this.volume != value) {
                this.volume = value;
                this.getDictionary().setFloat("Volume", this.volume);
            }

        } else {
            throw new IllegalArgumentException(Certificates.unscramble(""));
        }
    }

    public PdfDocumentWriter getSound() {
        return this.sound;
    }

    /**
     * Rejects null; the new sound reaches the dictionary only through the listener registered in
     * initialize.
     */
    public void setSound(PdfDocumentWriter value) {
        if (value == null) {
            throw new NullPointerException("Sound");
        } else {
            if (value != this.sound) {
                this.sound = value;
            }

        }
    }

    public String getFilePath() {
        return this.sound.getFilePath();
    }

    /**
     * Rejects null and empty paths, and forwards to the sound only when the path differs from the
     * current one.
     */
    public void setFilePath(String value) throws Exception {
        if (value == null) {
            throw new NullPointerException(StateMessages.decryptString(""));
        } else if (value.length() == 0) {
            throw new IllegalArgumentException(Certificates.unscramble(""));
        } else {
            if (!StringHelper.sameOrEqual(value, this.sound.getFilePath())) {
                this.sound.setFilePath(value);
            }

        }
    }

    /**
     * sound is non-null from here on because setSound rejects null, so getFilePath and setFilePath
     * can dereference it.
     */
    public PdfSoundAction(String fileName) throws Exception {
        if (fileName == null) {
            throw new NullPointerException(StateMessages.decryptString(""));
        } else {
            this.sound = new PdfDocumentWriter(fileName);
        }
    }

    /**
     * Registers the listener that keeps the Sound entry pointing at the current sound, then stores
     * a PdfName2 of Sound in the dictionary.
     */
    @Override
    public void initialize() {
        super.initialize();
        this.getDictionary().changeListeners.add(new ChangeListener() {
            @Override
            public void invoke(Object sender, ChangeEventArgs args) {
                PdfSoundAction.dispatchSoundChanged(PdfSoundAction.this, sender, args);
            }
        });
        this.getDictionary().setProperty("", new PdfName2("Sound"));
    }

    private void onSoundChanged(Object sender, ChangeEventArgs args) {
        this.getDictionary().setProperty("Sound", new PdfReference2(this.sound));
    }

    /**
     * Static bridge that lets the anonymous listener reach the private handler.
     */
    public static void dispatchSoundChanged(PdfSoundAction action, Object sender, ChangeEventArgs args) {
        action.onSoundChanged(sender, args);
    }
}
