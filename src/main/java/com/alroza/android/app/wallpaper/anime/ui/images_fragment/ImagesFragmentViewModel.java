/*
 * Loads the image list for one category from Firebase Realtime Database and exposes it as LiveData
 * to the fragments sharing this view model. Each getImagesForCategory call detaches the listener
 * on the previous category node and attaches a new one, so at most one node is watched. Every
 * change under that node rebuilds the whole list and posts it. Switching to a different category
 * clears the list first, while repeating the same category keeps it until fresh data arrives.
 */
package com.alroza.android.app.wallpaper.anime.ui.images_fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alroza.android.app.wallpaper.anime.data.model.Image;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImagesFragmentViewModel extends ViewModel {

    /**
     * Holds the latest list, or null just after a category switch and before that category's data
     * arrives.
     */
    private final MutableLiveData<List<Image>> imageList = new MutableLiveData<>();
    /**
     * The category asked for last, and the listener on its node.
     */
    private String category;
    private DatabaseReference categoryReference;
    private ValueEventListener categoryListener;

    @Inject
    public ImagesFragmentViewModel() {
    }

    public MutableLiveData<List<Image>> getImageList() {
        return this.imageList;
    }

    public void setImageList(List<Image> imageList) {
        // postValue may run off the main thread. Observers receive the value later on the main
        // thread, and if several posts land before then, only the last is delivered.
        this.imageList.postValue(imageList);
    }

    public void getImagesForCategory(String category) {
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com/");
        DatabaseReference reference = database.getReference();
        // Another category's list and listener go, so neither shows in this one.
        if (!category.equals(this.category)) {
            // setValue takes effect at once, so observers see the null list before the new
            // listener delivers anything.
            imageList.setValue(null);
        }
        this.category = category;
        // Null only before the first call. Otherwise the old listener is removed, so two nodes
        // never feed the same LiveData.
        if (categoryReference != null) {
            categoryReference.removeEventListener(categoryListener);
        }
        categoryReference = reference.child(category);
        // The listener stays attached until the next call or until the view model is cleared, so
        // every later change under this node replaces the whole list.
        categoryListener = categoryReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each child node becomes one Image, in child order, built from its "mediumSize"
                // and "fullSize" strings; a missing child gives a null URL. For example, a node
                // with three children yields a list of three.
                List<Image> list = new ArrayList<>();
                for (DataSnapshot imageNode : dataSnapshot.getChildren()) {
                    list.add(new Image(imageNode.child("mediumSize").getValue(String.class), imageNode.child("fullSize").getValue(String.class)));
                }
                setImageList(list);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onCleared() {
        // Null when getImagesForCategory was never called, so there is nothing to detach.
        if (categoryReference != null) {
            categoryReference.removeEventListener(categoryListener);
        }
    }
}
