package com.vellalia.guessthename;

/**
 * The sender types the friend's name; it is stored as Prefs "friend_name" and
 * Online_2Players_Sender_2 looks the friend up. Online_4Players_Room_Search's form with the
 * friend's name in place of the room's.
 */
public class Online_2Players_Sender extends Online_4Players_Room_Search {

    @Override
    protected String helpText() {
        // This is the Persian help text shown with the friend-name form.
        return "اسمی رو که دوستت توی بازی ثبت کرده وارد کن.\n" +
                "دوستت باید در قسمت دریافت، همزمان با شما آنلاین باشه.\n" +
                "سرعت اینترنت باید خوب و بدون قطعی باشد.\n";
    }

    @Override
    protected String emptyError() {
        return "اسم دوستت رو وارد نکردی";
    }

    @Override
    protected String savedKey() {
        // The typed name is kept under this key, where Online_2Players_Sender_2 reads it to find
        // the friend.
        return "friend_name";
    }

    @Override
    protected Class<?> next() {
        return Online_2Players_Sender_2.class;
    }

    @Override
    protected Class<?> back() {
        // Back returns to the sender-or-receiver choice, not to Choose.
        return Online_2Players_Sender_or_Reciever.class;
    }
}
