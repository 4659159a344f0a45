/*
 * View contract for activities: toast messages, a loading dialog that can be cancelled, and info
 * dialogs with optional title and button text.
 */
package core.chat.mvp;

public interface ABActivityViewer extends TaskController {
    void showToastMessage(String msgString);
    void showLoadingDialog(String msgString);
    void cancelLoadingDialog();
    void showInfoDialog(String title, String message,String buttonText);
    void showInfoDialog(String title,String message);
    void showInfoDialog(String message);
}
