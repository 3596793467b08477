/*
 * Robolectric tests for the two quiz screens, Qanswer (English word, Urdu choices) and
 * UrduToEnglish (Urdu word, English choices). Each test sets the screen's static range before
 * start, because the first header already shows that count. The right answer is looked up in the
 * dictionary database with Screens.column. Screens.answer then picks the matching radio button, or
 * one that does not match. Toasts, speech, the counters and the final score dialog are checked
 * after each step.
 */
package dictionary.ciencia.technologies;

import static dictionary.ciencia.technologies.Screens.answer;
import static dictionary.ciencia.technologies.Screens.blank;
import static dictionary.ciencia.technologies.Screens.column;
import static dictionary.ciencia.technologies.Screens.dialog;
import static dictionary.ciencia.technologies.Screens.spoken;
import static dictionary.ciencia.technologies.Screens.start;
import static dictionary.ciencia.technologies.Screens.tap;
import static dictionary.ciencia.technologies.Screens.text;
import static dictionary.ciencia.technologies.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	@Test
	public void englishToUrduAsksTheChosenCountAndScores() {
		Qanswer.range = 3;
		Activity quiz = start(Qanswer.class, null);
		assertEquals("Question Number 1 of 3", text(quiz, R.id.textView2));
		// choices returns the newest radio group, which belongs to the question now on screen;
		// each question offers four options.
		assertEquals(4, Screens.choices(quiz).getChildCount());
		String english = text(quiz, R.id.word);
		// button1 reads the shown word aloud, so the last spoken text must equal it.
		tap(quiz, R.id.button1);
		assertEquals(english, spoken());

		// With right = true, answer clicks the button whose label is the Urdu of the shown English
		// word; a right answer moves on to question 2.
		answer(quiz, column("urdu", "eng1 = ?", english), true);
		assertEquals("CORRECT", toast());
		assertEquals("Correct", spoken());
		assertEquals("Correct: 1", text(quiz, R.id.textView1));
		assertEquals("Question Number 2 of 3", text(quiz, R.id.textView2));

		String urdu = column("urdu", "eng1 = ?", text(quiz, R.id.word));
		// With right = false, answer clicks the first button whose label differs from the right
		// answer, so this answer is always wrong.
		answer(quiz, urdu, false);
		assertEquals("INCORRECT(Correct answer is " + urdu + ")", toast());
		assertEquals("Incorrect: 1", text(quiz, R.id.textView3));

		// The third answer ends a range of 3: two of them were right, so the score is 2/3 and the
		// choices layout is hidden.
		answer(quiz, column("urdu", "eng1 = ?", text(quiz, R.id.word)), true);
		assertTrue(shadowOf(dialog()).getTitle().toString().contains("YOUR SCORE is 2/3"));
		assertEquals(View.GONE, quiz.findViewById(R.id.linearLayout2).getVisibility());
	}

	@Test
	public void urduToEnglishAsksTheChosenCountAndScores() {
		UrduToEnglish.range = 2;
		Activity quiz = start(UrduToEnglish.class, null);
		assertEquals("Question Number 1 of 2", text(quiz, R.id.textView2));
		String urdu = text(quiz, R.id.word);
		// The roman line is compared in lower case, so only its letters, not its case, must match
		// the roman column.
		assertEquals(column("roman", "urdu = ?", urdu),
				text(quiz, R.id.rom).toLowerCase());
		tap(quiz, R.id.button1);
		// In this quiz button1 speaks the roman text, not the Urdu script.
		assertEquals(text(quiz, R.id.rom).toLowerCase(), spoken().toLowerCase());

		String english = column("eng1", "urdu = ?", urdu);
		answer(quiz, english, false);
		assertEquals("INCORRECT(Correct answer is " + english + ")", toast());
		assertEquals("Incorrect", spoken());
		assertEquals("Incorrect: 1", text(quiz, R.id.textView3));
		assertEquals("Question Number 2 of 2", text(quiz, R.id.textView2));

		answer(quiz, column("eng1", "urdu = ?", text(quiz, R.id.word)), true);
		assertEquals("CORRECT", toast());
		// One wrong and one right answer out of 2 gives the score 1/2.
		assertTrue(shadowOf(dialog()).getTitle().toString().contains("YOUR SCORE is 1/2"));
	}

	/** Every question, the first and the next ones, offers a missing answer as its placeholder. */
	@Test
	public void missingAnswersArePlaceholdersInEveryQuestion() {
		// The where clause "1 = 1" selects every row, so every Urdu and English text is NULL and
		// each right answer appears as the "-------" placeholder.
		blank("1 = 1", "urdu", "eng1");
		Qanswer.range = 2;
		UrduToEnglish.range = 2;
		Activity[] quizzes = { start(Qanswer.class, null), start(UrduToEnglish.class, null) };
		for (Activity quiz : quizzes) {
			// Resetting the toasts ensures the CORRECT read below comes from this quiz and not
			// from the one before it.
			ShadowToast.reset();
			answer(quiz, "-------", true);
			assertEquals("CORRECT", toast());
			answer(quiz, "-------", true);
			assertTrue(shadowOf(dialog()).getTitle().toString().contains("YOUR SCORE is 2/2"));
		}
	}
}
