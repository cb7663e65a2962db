package com.midebex.cjdg.cultivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A level's exam, opened from a row of the break-through list (Adapter_Emigrated_List: "exam_id", "name"). */
public class Activity_MyEmigratedTest extends ScreenTest {

    @Test
    public void showsTheLevelsFirstQuestionUnderItsName() throws Exception {
        answer("shopguide/api/emba/genExamPapers", "{\"code\":102,\"dataObject\":[{\"question_id\":\"q1\",\"question_title\":"
                + "\"Which shelf sells best?\",\"question_type\":\"0\",\"question_pic\":\"\",\"answer_list\":[{\"anwserid\":1,"
                + "\"content\":\"Eye level\",\"sign\":\"A\"}]}]}");
        Activity_MyEmigrated screen = Robolectric.buildActivity(Activity_MyEmigrated.class,
                new Intent(app, Activity_MyEmigrated.class).putExtra("exam_id", "x2").putExtra("name", "Level two")).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Which shelf sells best?")));
        assertEquals("Level two", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        assertEquals("x2", sent("/emba/genExamPapers").fields.get("exam_id"));
    }
}
