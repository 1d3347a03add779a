package app.experiment;

public interface Listener2 {
   void onSuccess();

   void onFailure();
}
