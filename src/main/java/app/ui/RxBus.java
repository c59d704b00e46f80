package app.ui;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

import timber.log.Timber;

@Deprecated
public class RxBus {

    private static final boolean DEBUG = true;

    private ConcurrentHashMap<Object, List<Observer>> subjectsMap = new ConcurrentHashMap<>();

    private static RxBus instance;

    private RxBus() {
    }

    /**
     * Get rx bus instance.
     *
     * @return rx bus singleton instance
     */
    public synchronized static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * Send data to the number of {@code zType} registered observer.
     *
     * @param zType the type of observer in witch you want to send.
     * @param data  the data to send.
     */
    public void send(@NonNull Object zType, @NonNull Object data) {
        List<Observer> subjectList = subjectsMap.get(zType);
        if (subjectList != null && !subjectList.isEmpty()) {
            for (Observer observer : subjectList) {
                observer.onNext(data);
            }
        }
        if (DEBUG) {
            Timber.d("[send] mSubjectsMapper: " + subjectsMap);
        }
    }

    /**
     * Register a type of observer.
     *
     * @param zType the type that you want to register in rx bus.
     * @param clazz the type of result.
     */
    public <T> Observable<T> register(@NonNull Object zType, @NonNull Class<T> clazz) {
        List<Observer> subjectList = subjectsMap.get(zType);
        if (subjectList == null) {
            subjectList = new ArrayList<>();
            subjectsMap.put(zType, subjectList);
        }

        SerializedSubject<T, T> subject;
        subjectList.add(subject = new SerializedSubject<>(PublishSubject.<T>create()));
        if (DEBUG) {
            Timber.d("[register] mSubjectsMapper: " + subjectsMap);
        }
        return subject;
    }

    /**
     * Unregister.
     *
     * @param zType   the type will unregister
     * @param subject the subject by witch you want to unregister.
     */
    public void unregister(@NonNull Object zType, @NonNull Observable subject) {
        List<Observer> subjectList = subjectsMap.get(zType);
        if (subjectList != null) {
            subjectList.remove(subject);
            if (subjectList.isEmpty()) {
                subjectsMap.remove(zType);
            }
            if (DEBUG) {
                Timber.d("[unregister] mSubjectsMapper: " + subjectsMap);
            }
        }
    }
}
