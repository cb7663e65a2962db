/*
 * Drives a questionnaire task: it loads one single-style question from findResearchAll, picks the
 * second answer in the expandable list and submits. The test then checks that addResearchStatistic
 * receives the task id and a curObject JSON in which that answer is marked as checked.
 */
package com.midebex.cjdg.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** A questionnaire task (template 12), opened from the tasks tab (util/ViewUtile.getTaskView). */
public class ActivityResearchTest extends ScreenTest {

    @Test
    public void theChosenAnswerIsSubmitted() throws Exception {
        // The dataObject keys, including RQusetionList and RAnswerList, are spelled exactly as the
        // screen reads them. questionStyle "0" is the style this test drives.
        answer("shopguide/api/newTask/findResearchAll", "{\"code\":102,\"dataObject\":{\"researchTitle\":\"Store survey\","
                + "\"researchId\":\"r1\",\"RPicList\":[],\"RQusetionList\":[{\"questionId\":\"q1\",\"questionTitle\":\"Is the shelf full?\","
                + "\"questionStyle\":\"0\",\"RAnswerList\":[{\"content\":\"Yes\",\"answerId\":\"y\"},{\"content\":\"No\",\"answerId\":\"n\"}]}]}}");
        // The submit endpoint sits under research/, not under newTask/ like the loading endpoint.
        answer("shopguide/api/research/addResearchStatistic", "{\"code\":102}");
        Intent intent = new Intent(app, ActivityResearch.class).putExtra("taskId", "t12").putExtra("submitType", 1);
        ActivityResearch screen = Robolectric.buildActivity(ActivityResearch.class, intent).setup().get();

        // The question title appears once loading finishes, and only then is the list ready for
        // clicks.
        assertTrue(waitFor(15, () -> shows(screen, "Is the shelf full?")));
        ExpandableListView list = screen.findViewById(R.id.research_list);
        // performItemClick takes a flat position across groups and their children. The test relies
        // on group 0 being expanded, which places its answers at positions 1 and 2.
        list.performItemClick(null, 2, 0); // group 0 at 0, "Yes" at 1, "No" at 2
        screen.findViewById(R.id.research_submit).performClick();
        // A successful submit finishes the screen, so the request can be read afterwards.
        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/research/addResearchStatistic");
        assertEquals("t12", r.fields.get("newTaskId"));
        // curObject is the questionnaire posted back as JSON, with the same key names as the
        // loaded reply.
        JsonObject q = JsonParser.parseString(r.fields.get("curObject")).getAsJsonObject()
                .getAsJsonArray("RQusetionList").get(0).getAsJsonObject();
        // Answer index 1, "No", carries check true, so the click on flat position 2 marked the
        // second answer. The JSON is the failure message.
        assertTrue(q.toString(), q.getAsJsonArray("RAnswerList").get(1).getAsJsonObject().get("check").getAsBoolean());
    }
}
