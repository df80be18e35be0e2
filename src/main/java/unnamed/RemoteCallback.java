package unnamed;

public interface RemoteCallback extends CallbackBase {

}
