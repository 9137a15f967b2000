/*
 * Shows a drawing screen with the question text passed in under "MyQuestion" above a DrawingView.
 * onCreate marks the first palette button as the selected colour, reads three brush sizes from
 * integer resources, and starts the view with that colour and the small size. The brush button
 * opens a dialog whose three buttons each set both the current and the last brush size and turn
 * erasing off, and the new button calls newDrawing. paintClicked switches colour by moving the
 * pressed drawable from the old palette button to the tapped one, and restores the last brush size
 * saved by the dialog.
 */
package com.cynevex.logicalreasoning;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Implements OnClickListener itself, so one onClick method routes the brush and new buttons by
 * view id.
 */
public class PaintMainActivity extends AppCompatActivity implements View.OnClickListener {

    //custom drawing view
    private DrawingView drawingView;
    //buttons
    private ImageButton currentColor, drawBtn, newBtn;
    //sizes
    float smallBrush, mediumBrush, largeBrush;

    Button eraseBtn, saveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.paint_main);

        Bundle extras = getIntent().getExtras();
        // StatementArgumentActivity passes the current question text under this key, so the
        // question stays visible while drawing.
        String str = extras.getString("MyQuestion");
        TextView text = findViewById(R.id.paintquestionView);
        text.setText(str);

        //get drawing view
        drawingView = findViewById(R.id.drawing);

        LinearLayout paintLayout = findViewById(R.id.colors);
        //get the palette and first color button
        currentColor = (ImageButton)paintLayout.getChildAt(0);
        // Child 0 of the colors layout becomes the starting colour, and its tag string is what
        // setPaintColor receives below, so palette buttons must carry a colour tag.
        currentColor.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.paint_pressed, null));

        //sizes from resources
        smallBrush = getResources().getInteger(R.integer.small_size);
        mediumBrush = getResources().getInteger(R.integer.medium_size);
        largeBrush = getResources().getInteger(R.integer.large_size);

        //initial color and brush size
        drawingView.setPaintColor(currentColor.getTag().toString());
        // The integer resources are widened into the float fields. Only the current brush size is
        // set here, not the last size that paintClicked restores.
        drawingView.setBrushSize(smallBrush);

        //draw button
        drawBtn = findViewById(R.id.brushButton);
        drawBtn.setOnClickListener(this);

        //new button
        newBtn = findViewById(R.id.newButton);
        newBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view){
        if(view.getId()==R.id.brushButton){
            //draw button clicked
            final Dialog brushDialog = new Dialog(this);
            brushDialog.setTitle("Select a Brush Size:");
            // The size buttons are looked up through the dialog, not the activity, because
            // brush_choice is the dialog's content view.
            brushDialog.setContentView(R.layout.brush_choice);
            brushDialog.show();

            Button smallBtn = brushDialog.findViewById(R.id.smallBrushButton);
            smallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawingView.setBrushSize(smallBrush);
                    // Saving the size as the last size as well lets paintClicked bring it back
                    // when a colour is tapped.
                    drawingView.setLastBrushSize(smallBrush);
                    drawingView.setErase(false);
                    brushDialog.dismiss();
                }
            });

            Button mediumBtn = brushDialog.findViewById(R.id.mediumBrushButton);
            mediumBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawingView.setBrushSize(mediumBrush);
                    // Same steps as the small button, with the medium size; the final brushDialog
                    // reference lets each listener dismiss the dialog.
                    drawingView.setLastBrushSize(mediumBrush);
                    drawingView.setErase(false);
                    brushDialog.dismiss();
                }
            });

            Button largeBtn = brushDialog.findViewById(R.id.largeBrushButton);
            largeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawingView.setBrushSize(largeBrush);
                    drawingView.setLastBrushSize(largeBrush);
                    drawingView.setErase(false);
                    brushDialog.dismiss();
                }
            });

        }
        else if(view.getId()==R.id.newButton){
            //new button
            drawingView.newDrawing();
        }
    }

    //user clicked paint
    public void paintClicked(View view){
        //use chosen color

        //set erase false
        drawingView.setErase(false);
        // Tapping any swatch, even the current one, turns erasing off and reapplies the last
        // chosen brush size.
        drawingView.setBrushSize(drawingView.getLastBrushSize());

        // This is a reference comparison, so tapping the selected swatch again leaves its colour
        // and drawables unchanged.
        if(view!=currentColor){
            //update color
            ImageButton imgView = (ImageButton)view;
            String color = view.getTag().toString();
            drawingView.setPaintColor(color);
            imgView.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.paint_pressed, null));
            // The old swatch gets the plain drawable back before currentColor moves, so the
            // pressed look passes to the tapped swatch.
            currentColor.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.paint_color, null));
            currentColor=imgView;
        }
    }

}
