package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/** A value observers hear once it is set (e.g. whether the app came to the foreground); release() lets go of them. */
public class ForegroundLiveData<T> extends MutableLiveData<T> {
    private final List<Observer<? super T>> forever = new ArrayList<>();

    @Override
    public void observeForever(Observer<? super T> observer) {
        forever.add(observer);
        super.observeForever(observer);
    }

    public void release() {
        for (Observer<? super T> o : forever) removeObserver(o);
        forever.clear();
    }
}
