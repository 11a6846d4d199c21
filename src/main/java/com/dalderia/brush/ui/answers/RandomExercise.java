/*
 * A request for the random-exercise endpoint, carrying an id and an item count set at
 * construction.
 */
package com.dalderia.brush.ui.answers;

import com.hjq.http.config.IRequestApi;

public class RandomExercise implements IRequestApi {

    public int id;
    public int itemCount;

    public RandomExercise(int id, int itemCount) {
        this.id = id;
        this.itemCount = itemCount;
    }

    @Override
    public String getApi() {
        return "/system/question/problem/randomExercise";
    }
}
